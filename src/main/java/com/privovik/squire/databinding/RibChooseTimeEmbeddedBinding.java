/*
 * Holds typed references to the views of a time-picking screen: a calendar, a month header, a
 * scrollable list of times, a progress indicator, a hint for when no time is available, and
 * several clickable views. Callers get an instance from one of the two inflate methods or from
 * bind, then read the public fields and use getRoot as the view to display. Both inflate paths end
 * in bind, which looks up ten child views by id in a fixed order. bind throws at the first view it
 * cannot find, so a returned binding never has a null field.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_choose_time_embedded.xml. */
public final class RibChooseTimeEmbeddedBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout, so callers can add or measure it without
   * a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The calendar type comes from an external calendar library; if the view with this id is of
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.kizitonwose.calendarview.CalendarView calendar;

  @NonNull
  public final RecyclerView timesList;

  @NonNull
  public final View buttonOpenCalendar;

  @NonNull
  public final NestedScrollView timeScroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final View buttonClose;

  @NonNull
  public final View nextTime;

  @NonNull
  public final TextView monthHeader;

  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator progressIndicator;

  @NonNull
  public final TextView noTimeHint;

  /**
   * Only stores the references; it does no lookups or checks, so calling it directly skips the
   * non-null guarantee that bind gives.
   */
  public RibChooseTimeEmbeddedBinding(@NonNull FrameLayout rootView, @NonNull com.kizitonwose.calendarview.CalendarView calendar, @NonNull RecyclerView timesList, @NonNull View buttonOpenCalendar, @NonNull NestedScrollView timeScroll, @NonNull TextView title, @NonNull View buttonClose, @NonNull View nextTime, @NonNull TextView monthHeader, @NonNull com.privovik.squireui.indicators.ProcessingIndicator progressIndicator, @NonNull TextView noTimeHint) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.timesList = timesList;
    this.buttonOpenCalendar = buttonOpenCalendar;
    this.timeScroll = timeScroll;
    this.title = title;
    this.buttonClose = buttonClose;
    this.nextTime = nextTime;
    this.monthHeader = monthHeader;
    this.progressIndicator = progressIndicator;
    this.noTimeHint = noTimeHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibChooseTimeEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibChooseTimeEmbeddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching is
    // done by hand so this call returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.rib_choose_time_embedded, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers that
      // ask to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibChooseTimeEmbeddedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed;
    // if calendar is found but timesList is not, the error names the timesList id.
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks to the throw below, and
    // only a full set of ten views reaches the return.
    missingId: {
      id = R.id.calendar;
      com.kizitonwose.calendarview.CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.timesList;
      RecyclerView timesList = ViewBindings.findChildViewById(rootView, id);
      if (timesList == null) {
        break missingId;
      }

      id = R.id.buttonOpenCalendar;
      View buttonOpenCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCalendar == null) {
        break missingId;
      }

      id = R.id.timeScroll;
      NestedScrollView timeScroll = ViewBindings.findChildViewById(rootView, id);
      if (timeScroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.nextTime;
      View nextTime = ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
        break missingId;
      }

      id = R.id.monthHeader;
      TextView monthHeader = ViewBindings.findChildViewById(rootView, id);
      if (monthHeader == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      com.privovik.squireui.indicators.ProcessingIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.noTimeHint;
      TextView noTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (noTimeHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose class is not FrameLayout.
      return new RibChooseTimeEmbeddedBinding((FrameLayout) rootView, calendar, timesList, buttonOpenCalendar, timeScroll, title, buttonClose, nextTime, monthHeader, progressIndicator, noTimeHint);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
