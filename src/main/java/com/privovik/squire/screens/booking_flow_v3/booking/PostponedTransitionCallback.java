/*
 * Starts the held BookingFlowFragment's postponed enter transition when its single callback method
 * onAttachFragment runs.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final  class PostponedTransitionCallback
implements FragmentOnAttachListener {
    public final BookingFlowFragment fragment;

    public PostponedTransitionCallback(BookingFlowFragment bookingFlowFragment) {
        this.fragment = bookingFlowFragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // The incoming fragment parameter is overwritten, so the transition starts on the held
        // fragment whatever fragment was passed in.
        fragment = this.fragment;
        fragment.startPostponedEnterTransition();
    }
}
