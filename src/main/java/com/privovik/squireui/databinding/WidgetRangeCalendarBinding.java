package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireDateLabelInput;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;

public final class WidgetRangeCalendarBinding implements ViewBinding {

    public final View rootView;

    public final MaterialTextView titleLabel;

    /**
     * Only rootView and titleLabel are kept; the calendar, date inputs and month buttons passed in
     * are not stored, so nothing here can reach them later.
     */
    public WidgetRangeCalendarBinding(View rootView, CalendarView calendarView, MaterialTextView titleLabel, SquireDateLabelInput startDateInput, ImageView previousMonthButton, ImageView nextMonthButton, SquireDateLabelInput endDateInput) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WidgetRangeCalendarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }
            id = R.id.titleLabel;
            MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            id = R.id.startDateInput;
            SquireDateLabelInput startDateInput = ViewBindings.findChildViewById(rootView, id);
            if (startDateInput == null) {
                break missingId;
            }
            id = R.id.previousMonthButton;
            ImageView previousMonthButton = ViewBindings.findChildViewById(rootView, id);
            if (previousMonthButton == null) {
                break missingId;
            }
            id = R.id.nextMonthButton;
            ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
            if (nextMonthButton == null) {
                break missingId;
            }
            id = R.id.endDateInput;
            SquireDateLabelInput endDateInput = ViewBindings.findChildViewById(rootView, id);
            if (endDateInput == null) {
                break missingId;
            }
            return new WidgetRangeCalendarBinding((View) rootView, calendarView, titleLabel, startDateInput, previousMonthButton, nextMonthButton, endDateInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetRangeCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.widget_range_calendar, parent);
        return bind(parent);
    }
}
