/*
 * Binds the loading placeholder for an appointment-info row: a single shimmer layout root with no
 * tracked children. bind checks for null and casts. The inflate overloads create the view
 * detached, attach it on request and call bind.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding implements ViewBinding {

    public final SquireShimmerLayout root;

    public ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding(
        SquireShimmerLayout rootView
    ) {

        this.root = rootView;

    }

    @Override
    public final SquireShimmerLayout getRoot() {
        return root;
    }

    /**
     * Throws a NullPointerException naming the parameter on null, and a ClassCastException if the
     * root is not a shimmer layout.
     */
    public static ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding((SquireShimmerLayout) rootView);
    }

    public static ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attachToParent false supplies layout parameters only. A true flag
     * needs a non-null parent.
     */
    public static ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_time_group_appts_appt_info_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
