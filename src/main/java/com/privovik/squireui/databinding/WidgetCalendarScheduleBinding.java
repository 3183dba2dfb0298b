/*
 * Holds typed references to the calendar schedule widget's views: the calendar view and the next
 * and previous views. inflate requires a parent, attaches the layout to it and binds the parent as
 * the root. bind throws a NullPointerException naming the first of calendar, next or previous that
 * it cannot find.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/widget_calendar_schedule.xml. */
public final class WidgetCalendarScheduleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.kizitonwose.calendarview.CalendarView calendar;

  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  public WidgetCalendarScheduleBinding(@NonNull View rootView, @NonNull com.kizitonwose.calendarview.CalendarView calendar, @NonNull View next, @NonNull View previous) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.next = next;
    this.previous = previous;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarScheduleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent becomes the binding's root, so getRoot returns this parent, not a separate layout
    // root.
    inflater.inflate(R.layout.widget_calendar_schedule, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCalendarScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks past the return to the error path, with id set to that lookup's
    // id.
    missingId: {
      id = R.id.calendar;
      com.kizitonwose.calendarview.CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      return new WidgetCalendarScheduleBinding(rootView, calendar, next, previous);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
