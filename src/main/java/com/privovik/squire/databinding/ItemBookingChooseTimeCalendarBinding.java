package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

/**
 * The whole item is the calendar widget used for choosing a time.
 */
public final class ItemBookingChooseTimeCalendarBinding implements AddAnimationRunnable {

    public final BookingChooseTimeCalendarWidget root;

    public ItemBookingChooseTimeCalendarBinding(
        BookingChooseTimeCalendarWidget rootView
    ) {

        this.root = rootView;

    }

    @Override
    public final View getRoot() {
        // Returns the calendar widget.
        return root;
    }

}
