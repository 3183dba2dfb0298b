/*
 * Binds a loading row made of a FrameLayout root wrapping a SquireShimmerLayout. It is built only
 * through its constructor, which stores both views unchecked, and getRoot hands back the
 * FrameLayout.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import binding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemAppointmentListLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SquireShimmerLayout shimmerLayout;

  public ItemAppointmentListLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull SquireShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
