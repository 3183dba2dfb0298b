/*
 * Handles a click by asking the BookingFlowFragment's host activity to perform its back
 * navigation.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import android.view.View;

public final  class BackButtonClickListener
implements View.OnClickListener {
    // Selects the click variant; every variant navigates back.
    public final int variant;
    public final BookingFlowFragment fragment;

    public BackButtonClickListener(BookingFlowFragment bookingFlowFragment, int n) {
        this.variant = n;
        this.fragment = bookingFlowFragment;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 breaks out to the call after the switch, and any other value returns from the
        // default branch.
        switch (this.variant) {
            default: {
                BookingFlowFragment bookingFlowFragment = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when the click arrives.
                bookingFlowFragment.requireActivity().onBackPressed();
                return;
            }
            case 0: 
        }
        BookingFlowFragment bookingFlowFragment = this.fragment;
        bookingFlowFragment.requireActivity().onBackPressed();
    }
}
