/*
 * Binds the choose-time list: a shimmer layout root holding a recycler view. The two construction
 * paths differ. bind requires both a recycler view and a nested shimmer found by id. The
 * two-argument inflate requires only the recycler view and stores the root itself in both the root
 * and shimmer fields. The three-argument inflate delegates to the two-argument one, so bindings
 * created by inflating have shimmer equal to root, while bind on an existing view gives a separate
 * nested shimmer. Both paths throw a NullPointerException naming the first id not found.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.privovik.squireui.list.SquireRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ItemBookingChooseTimeListBinding implements ViewBinding {

    public final SquireShimmerLayout root;

    public final SquireRecyclerView recyclerView;

    public final SquireShimmerLayout shimmer;

    public ItemBookingChooseTimeListBinding(
        SquireShimmerLayout rootView, SquireRecyclerView recyclerView,
        SquireShimmerLayout shimmer
    ) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.shimmer = shimmer;
    }

    @Override
    public final SquireShimmerLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false so the returned root is the new layout, not the parent.
     */
    public static ItemBookingChooseTimeListBinding inflate(
        LayoutInflater inflater, ViewGroup parent
    ) {
        View rootView = inflater.inflate(R.layout.item_booking_choose_time_list, parent, false);
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            SquireRecyclerView recyclerView = (SquireRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast reuses the root instead of doing a child lookup, so this path needs no
            // shimmer id. A non-shimmer root throws ClassCastException.
            SquireShimmerLayout shimmer = (SquireShimmerLayout) rootView;

            return new ItemBookingChooseTimeListBinding(
                shimmer, recyclerView,
                shimmer
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The lookup order is recyclerView, then shimmer. With both missing, only the recycler view id
     * is reported.
     */
    public static ItemBookingChooseTimeListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            SquireRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            return new ItemBookingChooseTimeListBinding((SquireShimmerLayout) rootView, recyclerView, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** As {@link #inflate(LayoutInflater, ViewGroup)}, then added to the parent when attachToParent is true. */
    public static ItemBookingChooseTimeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because this goes through the two-argument inflate, the shimmer field is the root here,
        // not a nested view. parent must be non-null when attachToParent is true.
        ItemBookingChooseTimeListBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
