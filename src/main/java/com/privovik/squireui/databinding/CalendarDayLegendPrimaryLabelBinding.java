/*
 * Holds the FrameLayout root of the calendar day legend primary label layout behind the
 * ViewBinding interface. The one-argument inflate delegates to the three-argument one with no
 * parent. That overload inflates, optionally attaches, and hands the view to bind for the cast.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/calendar_day_legend_primary_label.xml. */
public final class CalendarDayLegendPrimaryLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public CalendarDayLegendPrimaryLabelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendPrimaryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from, so the root element's
    // layout attributes are not turned into layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendPrimaryLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_legend_primary_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendPrimaryLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if rootView is not a FrameLayout.
    return new CalendarDayLegendPrimaryLabelBinding((FrameLayout) rootView);
  }
}
