/*
 * View binding whose root is a SwipeRefreshLayout, so callers reach the refresh widget directly
 * through rootView and also get it back from getRoot.
 */
package com.privovik.common.presentation.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

    public static FragmentSwipeRefreshBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentSwipeRefreshBinding((SwipeRefreshLayout) rootView);
    }

    public static FragmentSwipeRefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSwipeRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_swipe_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
