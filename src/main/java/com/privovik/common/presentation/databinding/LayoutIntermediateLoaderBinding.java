/*
 * View binding with a single FrameLayout that serves as the root; the constructor stores it
 * unchanged and getRoot hands it back.
 */
package com.privovik.common.presentation.databinding;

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
}
