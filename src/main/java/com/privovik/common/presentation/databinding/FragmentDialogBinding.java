/*
 * View binding holding a FrameLayout root and an inner FrameLayout named content, both set once
 * from the constructor. getRoot returns the outer FrameLayout.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout content;

  public FragmentDialogBinding(FrameLayout rootView, FrameLayout content,
      View topDecorContainer) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
