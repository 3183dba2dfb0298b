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

/** View binding of res/layout/widget_booking_choose_time_calendar.xml. */
public final class WidgetBookingChooseTimeCalendarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View weekCalendar;

  @NonNull
  public final View monthCalendar;

  @NonNull
  public final TextView month;

  @NonNull
  public final View today;

  @NonNull
  public final View availabilityLegend;

  @NonNull
  public final FrameLayout weekContainer;

  public WidgetBookingChooseTimeCalendarBinding(@NonNull View rootView, @NonNull View weekCalendar, @NonNull View monthCalendar, @NonNull TextView month, @NonNull View today, @NonNull View availabilityLegend, @NonNull FrameLayout weekContainer) {
    this.rootView = rootView;
    this.weekCalendar = weekCalendar;
    this.monthCalendar = monthCalendar;
    this.month = month;
    this.today = today;
    this.availabilityLegend = availabilityLegend;
    this.weekContainer = weekContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBookingChooseTimeCalendarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_booking_choose_time_calendar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBookingChooseTimeCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weekCalendar;
      View weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.monthCalendar;
      View monthCalendar = ViewBindings.findChildViewById(rootView, id);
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
      View availabilityLegend = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLegend == null) {
        break missingId;
      }

      id = R.id.weekContainer;
      FrameLayout weekContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekContainer == null) {
        break missingId;
      }

      return new WidgetBookingChooseTimeCalendarBinding(rootView, weekCalendar, monthCalendar, month, today, availabilityLegend, weekContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
