/*
 * Binds the choose-time calendar item, whose root is the calendar widget itself. The constructor
 * also looks up the widget's week and month containers with findViewById, with no checks, so those
 * fields hold null when the ids are not found under the widget. bind only rejects a null root and
 * casts it. inflate creates the view detached, attaches it on request and binds it.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

public final class ItemBookingChooseTimeCalendarBinding implements ViewBinding {

    public final BookingChooseTimeCalendarWidget root;

    /** The widget's week block (weekContainer of its own layout). */
    public final FrameLayout weekContainer;

    /** The widget's month block (monthContainer of its own layout). */
    public final LinearLayout monthContainer;

    /**
     * The lookups run at construction, so the containers must already exist under the widget when
     * this is called.
     */
    public ItemBookingChooseTimeCalendarBinding(
        BookingChooseTimeCalendarWidget rootView
    ) {

        this.root = rootView;
        this.weekContainer = rootView.findViewById(R.id.weekContainer);
        this.monthContainer = rootView.findViewById(R.id.monthContainer);

    }

    @Override
    public final BookingChooseTimeCalendarWidget getRoot() {
        return root;
    }

    public static ItemBookingChooseTimeCalendarBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not the calendar widget type throws ClassCastException here.
        return new ItemBookingChooseTimeCalendarBinding((BookingChooseTimeCalendarWidget) rootView);
    }

    public static ItemBookingChooseTimeCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ItemBookingChooseTimeCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_time_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
