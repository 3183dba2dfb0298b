/*
 * Binds a screen whose CoordinatorLayout root holds a single SquireRecyclerView. It is created
 * only through its constructor, so the caller must find both views itself; getRoot returns the
 * stored root.
 */
package com.privovik.squire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.ViewBinding;

import com.privovik.squireui.list.SquireRecyclerView;

public final class FragmentBookingChooseBarberBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SquireRecyclerView list;

  public FragmentBookingChooseBarberBinding(@NonNull CoordinatorLayout rootView,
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
