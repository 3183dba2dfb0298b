/*
 * Binds a screen whose FrameLayout root holds one SquireRecyclerView. The constructor is its only
 * way in and stores both views unchecked; getRoot returns the FrameLayout.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import binding.ViewBinding;

import com.privovik.squireui.list.SquireRecyclerView;

public final class FragmentBookingChooseTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SquireRecyclerView list;

  public FragmentBookingChooseTimeBinding(@NonNull FrameLayout rootView,
      @NonNull SquireRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
