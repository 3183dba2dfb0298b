/*
 * Binds a loading row made of a FrameLayout root wrapping a SquireShimmerLayout. It is built only
 * through its constructor, which stores both views unchecked, and getRoot hands back the
 * FrameLayout.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemAppointmentListLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SquireShimmerLayout shimmerLayout;

  /** The same view as {@link #shimmerLayout}, under the name its callers read. */
  public final SquireShimmerLayout shimmer;

  public ItemAppointmentListLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull SquireShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.shimmer = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ItemAppointmentListLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmerLayout;
            SquireShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            return new ItemAppointmentListLoadingBinding((FrameLayout) rootView, shimmerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemAppointmentListLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAppointmentListLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_appointment_list_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
