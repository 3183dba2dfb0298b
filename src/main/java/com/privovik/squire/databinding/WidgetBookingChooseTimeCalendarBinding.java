/*
 * Binds the views of the choose-time calendar widget: two CalendarView instances, a month label, a
 * today view, the availability legend, and the week and month containers. Unlike a binding with
 * its own root, inflate puts the layout's views straight into the given parent and then binds that
 * parent. The root of the binding is therefore the caller's ViewGroup. bind fails with
 * NullPointerException naming the first of the seven ids it cannot find.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.kizitonwose.calendarview.CalendarView;
import android.widget.LinearLayout;

/** View binding of res/layout/widget_booking_choose_time_calendar.xml. */
public final class WidgetBookingChooseTimeCalendarBinding implements ViewBinding {
  /**
   * Typed as View rather than FrameLayout because it is whatever view bind was given; after
   * inflate it is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CalendarView weekCalendar;

  @NonNull
  public final CalendarView monthCalendar;

  @NonNull
  public final TextView month;

  @NonNull
  public final View today;

  @NonNull
  public final LinearLayout availabilityLegend;

  @NonNull
  public final FrameLayout weekContainer;

  @NonNull
  public final LinearLayout monthContainer;

  public WidgetBookingChooseTimeCalendarBinding(@NonNull View rootView, @NonNull CalendarView weekCalendar, @NonNull CalendarView monthCalendar, @NonNull TextView month, @NonNull View today, @NonNull LinearLayout availabilityLegend, @NonNull FrameLayout weekContainer, @NonNull LinearLayout monthContainer) {
    this.rootView = rootView;
    this.weekCalendar = weekCalendar;
    this.monthCalendar = monthCalendar;
    this.month = month;
    this.today = today;
    this.availabilityLegend = availabilityLegend;
    this.weekContainer = weekContainer;
    this.monthContainer = monthContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required: there is no one-argument overload, and the views are added to the parent
   * as part of inflation.
   */
  @NonNull
  public static WidgetBookingChooseTimeCalendarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null, so this check fails early with
    // the message parent instead of failing deep in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent itself, which is why parent is bound here rather than the result of inflate.
    inflater.inflate(R.layout.widget_booking_choose_time_calendar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBookingChooseTimeCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id to the view it is about to look up, so the message after a break reports
    // the first view that was not found.
    missingId: {
      id = R.id.weekCalendar;
      CalendarView weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.monthCalendar;
      CalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.today;
      View today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.availabilityLegend;
      LinearLayout availabilityLegend = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLegend == null) {
        break missingId;
      }

      id = R.id.weekContainer;
      FrameLayout weekContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekContainer == null) {
        break missingId;
      }

      id = R.id.monthContainer;

      LinearLayout monthContainer = ViewBindings.findChildViewById(rootView, id);

      if (monthContainer == null) {

        break missingId;

      }


      return new WidgetBookingChooseTimeCalendarBinding(rootView, weekCalendar, monthCalendar, month, today, availabilityLegend, weekContainer, monthContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
