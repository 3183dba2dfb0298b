/*
 * Binds the Tos item, a layout that is a single TextView root with no tracked children. bind only
 * null-checks and casts. Both inflate overloads reach it after optionally adding the view to a
 * parent.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBookingConfirmTosBinding implements ViewBinding {

    public final TextView root;

    public ItemBookingConfirmTosBinding(TextView rootView) {
        this.root = rootView;
    }

    @Override
    public final TextView getRoot() {
        return root;
    }

    /**
     * A null argument gives a NullPointerException naming rootView. Any root other than a TextView
     * gives a ClassCastException.
     */
    public static ItemBookingConfirmTosBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemBookingConfirmTosBinding((TextView) rootView);
    }

    public static ItemBookingConfirmTosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached so bind receives the text view, not the parent. Attaching
     * needs a non-null parent.
     */
    public static ItemBookingConfirmTosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_confirm_tos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
