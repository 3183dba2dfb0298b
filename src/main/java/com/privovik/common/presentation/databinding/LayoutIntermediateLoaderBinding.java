/*
 * View binding with a single FrameLayout that serves as the root; the constructor stores it
 * unchanged and getRoot hands it back.
 */
package com.privovik.common.presentation.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutIntermediateLoaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LayoutIntermediateLoaderBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static LayoutIntermediateLoaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutIntermediateLoaderBinding((FrameLayout) rootView);
    }

    public static LayoutIntermediateLoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutIntermediateLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_intermediate_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
