/*
 * Binds the loading placeholder of the calendar. Its root is a shimmer layout that also contains a
 * nested shimmer found by id. bind throws a NullPointerException naming the shimmer id when the
 * nested view is missing. Otherwise it returns a binding with both references. inflate creates the
 * view detached and adds it only when asked.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemBookingChooseTimeCalendarLoadingBinding implements ViewBinding {

    /**
     * root and shimmer are distinct references: the first is the layout root, the second a
     * descendant found by id.
     */
    public final SquireShimmerLayout root;

    public final SquireShimmerLayout shimmer;

    public ItemBookingChooseTimeCalendarLoadingBinding(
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
     * id keeps the last looked-up value so the error path names the missing view.
     */
    public static ItemBookingChooseTimeCalendarLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            return new ItemBookingChooseTimeCalendarLoadingBinding((SquireShimmerLayout) rootView, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseTimeCalendarLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static ItemBookingChooseTimeCalendarLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_time_calendar_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
