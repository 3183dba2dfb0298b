/*
 * Binds the promo-or-gift-card row: a LinearLayout root with four required text views found by id,
 * namely title, value, leftTextView and rightTextView. bind checks them in that order, and the
 * first one missing ends the search with a NullPointerException naming its id, so every field of a
 * returned binding is non-null. The four are separate lookups under distinct ids, so each field is
 * a different view. inflate creates the view detached, attaches it on request and calls bind.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBookingConfirmPromoOrGiftCardBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView title;

    public final TextView value;


    public final android.widget.TextView leftTextView;



    public final android.widget.TextView rightTextView;

    /**
     * The parameter order is root, title, value, leftTextView, rightTextView, matching the call in
     * bind.
     */
    public ItemBookingConfirmPromoOrGiftCardBinding(
        LinearLayout rootView, TextView title, TextView value
    , android.widget.TextView leftTextView, android.widget.TextView rightTextView) {
        this.root = rootView;
        this.title = title;
        this.value = value;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * With several children missing, only the earliest in lookup order is named in the exception.
     */
    public static ItemBookingConfirmPromoOrGiftCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            id = R.id.leftTextView;
            android.widget.TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
            if (leftTextView == null) {
              break missingId;
            }
            id = R.id.rightTextView;
            android.widget.TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightTextView == null) {
              break missingId;
            }
            // The root cast to LinearLayout runs only after all four children are found.
            return new ItemBookingConfirmPromoOrGiftCardBinding((LinearLayout) rootView, title, value, leftTextView, rightTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingConfirmPromoOrGiftCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static ItemBookingConfirmPromoOrGiftCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_confirm_promo_or_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
