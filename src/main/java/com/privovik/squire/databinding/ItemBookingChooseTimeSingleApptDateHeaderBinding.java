/*
 * Binds a date header with a date label and a description label, each with its own shimmer layout.
 * inflate builds the header from its layout, optionally adds it to a parent, and gives the root to
 * bind. bind finds date, dateShimmer, description and descriptionShimmer in that order. It throws
 * a NullPointerException naming the first that is absent, so a returned binding has all four
 * fields set.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_booking_choose_time_single_appt_date_header.xml. */
public final class ItemBookingChooseTimeSingleApptDateHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final android.widget.TextView date;

  /**
   * Each text view and its shimmer layout are separate fields, so callers address each one
   * independently.
   */
  @NonNull
  public final com.privovik.squireui.indicators.SquireShimmerLayout dateShimmer;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final com.privovik.squireui.indicators.SquireShimmerLayout descriptionShimmer;

  public ItemBookingChooseTimeSingleApptDateHeaderBinding(@NonNull FrameLayout rootView, @NonNull android.widget.TextView date, @NonNull com.privovik.squireui.indicators.SquireShimmerLayout dateShimmer, @NonNull android.widget.TextView description, @NonNull com.privovik.squireui.indicators.SquireShimmerLayout descriptionShimmer) {
    this.rootView = rootView;
    this.date = date;
    this.dateShimmer = dateShimmer;
    this.description = description;
    this.descriptionShimmer = descriptionShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingChooseTimeSingleApptDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingChooseTimeSingleApptDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the header layout params from parent but returns the
    // header's own root.
    View root = inflater.inflate(R.layout.item_booking_choose_time_single_appt_date_header, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingChooseTimeSingleApptDateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; a break leaves it on the missing view, for example
    // R.id.description when date and dateShimmer were found.
    missingId: {
      id = R.id.date;
      android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateShimmer;
      com.privovik.squireui.indicators.SquireShimmerLayout dateShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dateShimmer == null) {
        break missingId;
      }

      id = R.id.description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionShimmer;
      com.privovik.squireui.indicators.SquireShimmerLayout descriptionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShimmer == null) {
        break missingId;
      }

      // Only reached if all four views were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemBookingChooseTimeSingleApptDateHeaderBinding((FrameLayout) rootView, date, dateShimmer, description, descriptionShimmer);
    }
    // getResourceName converts the numeric ID into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
