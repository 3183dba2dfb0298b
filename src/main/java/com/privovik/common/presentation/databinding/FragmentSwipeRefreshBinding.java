/*
 * View binding whose root is a SwipeRefreshLayout, so callers reach the refresh widget directly
 * through rootView and also get it back from getRoot.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentSwipeRefreshBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public FragmentSwipeRefreshBinding(SwipeRefreshLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
