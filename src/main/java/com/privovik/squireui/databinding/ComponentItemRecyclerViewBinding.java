package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.list.SquireRecyclerView;

public final class ComponentItemRecyclerViewBinding implements a_2 {
  /**
   * Recycler view to use for the list.
   * See: SquireRecyclerView
   */
  public final SquireRecyclerView recyclerView;

  /**
   * The recycler view is the only bound view, so b() returns it directly as the root.
   */
  public ComponentItemRecyclerViewBinding(SquireRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public View b() {
    return recyclerView;
  }
}
