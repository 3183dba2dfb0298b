/*
 * Binds the add-guest limit-reached layout, a bare Material card with no tracked child views.
 * inflate creates the view detached and adds it to a parent only on request. It then hands the
 * view to bind, which only checks for null and casts.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemBookingCartV2AddGuestLimitReachedBinding implements ViewBinding {

    public final MaterialCardView root;

    public ItemBookingCartV2AddGuestLimitReachedBinding(
        MaterialCardView rootView
    ) {

        this.root = rootView;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Throws with the parameter name when the view is null. A root that is not a Material card
     * throws ClassCastException on the cast.
     */
    public static ItemBookingCartV2AddGuestLimitReachedBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemBookingCartV2AddGuestLimitReachedBinding((MaterialCardView) rootView);
    }

    public static ItemBookingCartV2AddGuestLimitReachedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed only for layout parameters. It must be non-null when attachToParent is
     * true, since addView is then called on it.
     */
    public static ItemBookingCartV2AddGuestLimitReachedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_cart_v2_add_guest_limit_reached, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
