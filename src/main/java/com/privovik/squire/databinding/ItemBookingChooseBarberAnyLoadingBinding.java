/*
 * Binds the loading placeholder for the any-barber item: a FrameLayout root holding a required
 * shimmer layout. bind looks the shimmer up by id. It either returns a binding holding both views
 * or throws a NullPointerException carrying the shimmer id's resource name. The inflate overloads
 * create the view detached and add it to the parent only when asked.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemBookingChooseBarberAnyLoadingBinding implements ViewBinding {

    public final SquireShimmerLayout shimmer;
    public final FrameLayout root;

    public ItemBookingChooseBarberAnyLoadingBinding(FrameLayout rootView, SquireShimmerLayout shimmer) {
        this.root = rootView;
        this.shimmer = shimmer;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }

    /**
     * findChildViewById searches beneath rootView for the id. A null result leaves the block with
     * id still set for the error message.
     */
    public static ItemBookingChooseBarberAnyLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            // The FrameLayout cast runs only after the shimmer is found. Any other root type
            // throws ClassCastException here.
            return new ItemBookingChooseBarberAnyLoadingBinding((FrameLayout) rootView, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseBarberAnyLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument overload reaches here with a null parent and false, so that route never
     * calls addView on null.
     */
    public static ItemBookingChooseBarberAnyLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_barber_any_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
