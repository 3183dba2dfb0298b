/*
 * Binds an app bar whose root is a SquireAppBarLayout and which includes a booking-flow toolbar
 * layout. bind first finds the included view, then searches inside it for the toolbar's own
 * children and builds a HeaderBookingFlowToolbarBinding from them. Last, it checks the root for a
 * toolbar before returning. Two nested labeled blocks give two error exits: one names a missing id
 * using the include's resources, and the other uses the root's.
 */
package com.privovik.squire.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.CloseButton;
import com.google.android.material.appbar.SquireAppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class HeaderFs3ToolbarBinding implements ViewBinding {
  @NonNull
  public final SquireAppBarLayout rootView;

  @NonNull
  public final HeaderBookingFlowToolbarBinding includeToolbar;

  public HeaderFs3ToolbarBinding(@NonNull SquireAppBarLayout rootView,
      @NonNull HeaderBookingFlowToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFs3ToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      // Views of the included toolbar are looked up inside it.
      int includeId;
      // Failures in this block break out to the include-level exit below, whose message is built
      // from includeToolbar's resources and includeId.
      missingIncludeId: {
        // All six children of the include must be found before the nested binding is built.
        includeId = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(includeToolbar, includeId);
        if (barrier == null) {
          break missingIncludeId;
        }

        includeId = R.id.chevron_button;
        ImageView chevronButton = ViewBindings.findChildViewById(includeToolbar, includeId);
        if (chevronButton == null) {
          break missingIncludeId;
        }

        includeId = R.id.close_button;
        CloseButton closeButton = ViewBindings.findChildViewById(includeToolbar, includeId);
        if (closeButton == null) {
          break missingIncludeId;
        }

        includeId = R.id.progress;
        FrameLayout progress = ViewBindings.findChildViewById(includeToolbar, includeId);
        if (progress == null) {
          break missingIncludeId;
        }

        includeId = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(includeToolbar, includeId);
        if (progressBar == null) {
          break missingIncludeId;
        }

        includeId = R.id.title;
        MaterialTextView title = ViewBindings.findChildViewById(includeToolbar, includeId);
        if (title == null) {
          break missingIncludeId;
        }

        // The cast requires the included layout's root to be a MotionLayout; otherwise a
        // ClassCastException is thrown.
        HeaderBookingFlowToolbarBinding binding_includeToolbar = new HeaderBookingFlowToolbarBinding(
            (MotionLayout) includeToolbar, chevronButton, closeButton, progressBar, title);

        // This root-level check sits inside the include block but breaks to the outer exit. A
        // missing toolbar is therefore reported with id set to R.id.toolbar and rootView's
        // resources, and the nested binding already built is dropped.
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        return new HeaderFs3ToolbarBinding((SquireAppBarLayout) rootView, binding_includeToolbar);
      }
      // Reached only when a child of the include is missing. For example, includeId equals
      // R.id.progress if barrier, chevron_button and close_button were found but progress was not.
      String missingIncludeName = includeToolbar.getResources().getResourceName(includeId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIncludeName));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    public static HeaderFs3ToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderFs3ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_fs3_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
