package com.privovik.squireui.databinding;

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
}
