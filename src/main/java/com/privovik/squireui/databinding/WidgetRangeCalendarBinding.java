/*
 * Binds six required children of widget_range_calendar: a CalendarView, a MaterialTextView, two
 * SquireDateLabelInput fields and two ImageViews. inflate puts the layout's views inside parent
 * and binds parent as root. bind looks up calendar, datesTitle, startDateLabel, previous, next and
 * endDateLabel in that order, and throws for the first one missing.
 */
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

    /**
     * Public and without null annotations; it is the same object getRoot returns.
     */
    public final View rootView;

    public final CalendarView calendar;

    public final MaterialTextView datesTitle;

    public final SquireDateLabelInput startDateLabel;

    public final ImageView previous;

    public final ImageView next;

    public final SquireDateLabelInput endDateLabel;

    /**
     * Arguments arrive in bind's lookup order, so endDateLabel comes after previous and next.
     */
    public WidgetRangeCalendarBinding(View rootView, CalendarView calendar, MaterialTextView datesTitle, SquireDateLabelInput startDateLabel, ImageView previous, ImageView next, SquireDateLabelInput endDateLabel) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.datesTitle = datesTitle;
        this.startDateLabel = startDateLabel;
        this.previous = previous;
        this.next = next;
        this.endDateLabel = endDateLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WidgetRangeCalendarBinding bind(View rootView) {
        int id;
        // Every lookup sets id before searching, and a null result breaks out to the shared error
        // path with that id.
        missingId: {
            id = R.id.calendar;
            // The generic lookup casts to the declared type on assignment, so a child with this id
            // but another class throws ClassCastException instead of breaking out.
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }
            id = R.id.datesTitle;
            MaterialTextView datesTitle = ViewBindings.findChildViewById(rootView, id);
            if (datesTitle == null) {
                break missingId;
            }
            id = R.id.startDateLabel;
            SquireDateLabelInput startDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (startDateLabel == null) {
                break missingId;
            }
            id = R.id.previous;
            ImageView previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }
            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }
            id = R.id.endDateLabel;
            SquireDateLabelInput endDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (endDateLabel == null) {
                break missingId;
            }
            return new WidgetRangeCalendarBinding((View) rootView, calendar, datesTitle, startDateLabel, previous, next, endDateLabel);
        }
        // If previous and next exist but endDateLabel does not, id is R.id.endDateLabel here and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetRangeCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.widget_range_calendar, parent);
        // Returns a binding rooted at parent, so callers see the parent as this widget's root.
        return bind(parent);
    }
}
