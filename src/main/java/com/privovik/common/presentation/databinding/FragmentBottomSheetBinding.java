/*
 * View binding that stores the FrameLayout passed as the root and a second FrameLayout named
 * content, exactly as the caller supplies them; getRoot returns the root.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBottomSheetBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout content;

  public FragmentBottomSheetBinding(FrameLayout rootView,
      FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
