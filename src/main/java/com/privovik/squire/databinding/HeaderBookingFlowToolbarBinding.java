/*
 * Binds the header_booking_flow_toolbar layout, whose root is a MotionLayout holding a chevron
 * image, a CloseButton, a progress bar and a MaterialTextView title. Only the three-argument
 * inflate exists, so callers always choose a parent and whether to attach. bind finds the four
 * children by id and returns them with the MotionLayout root in one immutable object. If a child
 * is missing, it throws a NullPointerException naming the first missing id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.CloseButton;

/** View binding of res/layout/header_booking_flow_toolbar.xml. */
public final class HeaderBookingFlowToolbarBinding implements ViewBinding {
  /**
   * Typed as MotionLayout, so getRoot returns that type, and bind's cast fails if the layout's top
   * element is anything else.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView chevronButton;

  @NonNull
  public final CloseButton closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView title;

  public HeaderBookingFlowToolbarBinding(@NonNull MotionLayout rootView, @NonNull ImageView chevronButton,
      @NonNull CloseButton closeButton, @NonNull ProgressBar progressBar, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.chevronButton = chevronButton;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBookingFlowToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as the layout's own root instead of parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.header_booking_flow_toolbar, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBookingFlowToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves id naming the first view that was not
    // found.
    missingId: {
      // The ids chevron_button and close_button are snake_case while the fields are camelCase; the
      // view found for close_button must be a CloseButton, or the assignment throws
      // ClassCastException.
      id = R.id.chevron_button;
      ImageView chevronButton = ViewBindings.findChildViewById(rootView, id);
      if (chevronButton == null) {
        break missingId;
      }
      id = R.id.close_button;
      CloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a MotionLayout.
      return new HeaderBookingFlowToolbarBinding((MotionLayout) rootView, chevronButton, closeButton, progressBar, title);
    }
    // For example, with chevronButton and closeButton found but progressBar missing, id is
    // R.id.progressBar here, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
