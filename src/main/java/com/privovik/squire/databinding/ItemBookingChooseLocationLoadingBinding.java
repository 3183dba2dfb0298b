/*
 * Binds the loading placeholder of the choose-location list: a FrameLayout root containing one
 * required shimmer layout. inflate creates the view without attaching, adds it to the parent when
 * asked, and passes it to bind. bind finds the shimmer by id and throws a NullPointerException
 * naming that id if it is missing.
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

public final class ItemBookingChooseLocationLoadingBinding implements ViewBinding {

    public final FrameLayout root;

    public final SquireShimmerLayout shimmer;

    public ItemBookingChooseLocationLoadingBinding(
        FrameLayout rootView,
        SquireShimmerLayout shimmer
    ) {

        this.root = rootView;

        this.shimmer = shimmer;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * id is assigned before the lookup so the error path after the labelled block can report which
     * resource failed.
     */
    public static ItemBookingChooseLocationLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            // Casts to FrameLayout only after the shimmer is found. A layout with another root
            // type throws ClassCastException here.
            return new ItemBookingChooseLocationLoadingBinding((FrameLayout) rootView, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseLocationLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent while attaching is false gives the root the parent's layout parameters
     * without adding it. The separate addView keeps bind working on the inflated root rather than
     * the parent.
     */
    public static ItemBookingChooseLocationLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_location_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
