/*
 * Binds the loading placeholder shown for the location map. Its root is itself a shimmer layout,
 * and it also holds a nested shimmer found by id. bind looks up the nested shimmer and throws a
 * NullPointerException naming its id when it is absent. Otherwise it casts the root to the shimmer
 * type and returns both. inflate creates the view unattached and adds it only when asked.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemBookingChooseLocationMapLoadingBinding implements ViewBinding {

    /**
     * root and shimmer are both shimmer layouts but come from different sources: the layout root
     * and a child lookup.
     */
    public final SquireShimmerLayout root;

    public final SquireShimmerLayout shimmer;

    public ItemBookingChooseLocationMapLoadingBinding(
        SquireShimmerLayout rootView,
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
     * The nested shimmer is required. A missing one sends control to the error path with id still
     * holding the shimmer id.
     */
    public static ItemBookingChooseLocationMapLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            return new ItemBookingChooseLocationMapLoadingBinding((SquireShimmerLayout) rootView, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseLocationMapLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    public static ItemBookingChooseLocationMapLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_location_map_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
