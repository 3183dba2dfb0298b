/*
 * Binds the loading placeholder for a barber cell: a FrameLayout root holding one required shimmer
 * layout. Construction goes through bind, either directly on an existing view or after inflate
 * creates one. bind fails with a NullPointerException naming the shimmer id if the child is
 * absent. getRoot is narrowed to FrameLayout so callers can use the concrete container directly.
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

public final class ItemBookingChooseBarberCellLoadingBinding implements ViewBinding {

    public final SquireShimmerLayout shimmer;
    public final FrameLayout root;

    public ItemBookingChooseBarberCellLoadingBinding(FrameLayout rootView, SquireShimmerLayout shimmer) {
        this.root = rootView;
        this.shimmer = shimmer;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }

    /**
     * A binding returned from here always has a non-null shimmer, because the constructor is
     * reached only past the null check.
     */
    public static ItemBookingChooseBarberCellLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            return new ItemBookingChooseBarberCellLoadingBinding((FrameLayout) rootView, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseBarberCellLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so bind sees the new layout root rather than the parent. The view
     * is added afterwards only when attachToParent is true, which then requires a non-null parent.
     */
    public static ItemBookingChooseBarberCellLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_barber_cell_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
