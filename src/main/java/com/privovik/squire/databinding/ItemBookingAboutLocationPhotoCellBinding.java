/*
 * Binds a photo cell whose ConstraintLayout root holds an ImageView and a SquireShimmerLayout.
 * Instances come only from the constructor, which stores the three views without looking anything
 * up or checking them, and getRoot returns the ConstraintLayout.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemBookingAboutLocationPhotoCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final SquireShimmerLayout shimmerLayout;

  public ItemBookingAboutLocationPhotoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photo, @NonNull SquireShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.photo = photo;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
