/*
 * Binds a loading placeholder for a time slot, holding only a root View of any type. The two
 * inflate overloads differ. The two-argument one inflates the layout into the parent and binds the
 * parent itself as root. The three-argument one inflates a detached view, attaches it on request
 * and binds that view.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemBookingChooseTimeTimesItemLoadingBinding implements ViewBinding {

    public final View root;

    public ItemBookingChooseTimeTimesItemLoadingBinding(
        View rootView
    ) {

        this.root = rootView;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The cast to View accepts any view; only null is rejected.
     */
    public static ItemBookingChooseTimeTimesItemLoadingBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemBookingChooseTimeTimesItemLoadingBinding((View) rootView);
    }

    /**
     * Requires a non-null parent and throws naming it otherwise. The layout is inflated under
     * parent, and the returned binding's root is parent, not the newly inflated view.
     */
    public static ItemBookingChooseTimeTimesItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.item_booking_choose_time_times_item_loading, parent);
        return bind(parent);
    }

    /** Inflates one loading placeholder on its own, added to the parent when attachToParent is true. */
    public static ItemBookingChooseTimeTimesItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_booking_choose_time_times_item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
