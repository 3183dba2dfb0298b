package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Title and value rows for a promo or gift card entry, laid out in a LinearLayout.
 */
public final class ItemBookingConfirmPromoOrGiftCardBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView title;

    public final TextView value;

    public ItemBookingConfirmPromoOrGiftCardBinding(
        LinearLayout rootView, TextView title, TextView value
    ) {
        this.root = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    public final View getRoot() {
        // Returns the linear layout root.
        return root;
    }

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
            return new ItemBookingConfirmPromoOrGiftCardBinding((LinearLayout) rootView, title, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingConfirmPromoOrGiftCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBookingConfirmPromoOrGiftCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_confirm_promo_or_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
