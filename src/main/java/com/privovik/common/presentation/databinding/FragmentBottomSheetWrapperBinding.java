/*
 * View binding that pairs a FrameLayout root with two BottomSheetFrameLayout views, container and
 * topDecorView, assigned once in the constructor. getRoot returns the FrameLayout, so callers
 * attaching the binding place the whole hierarchy.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetFrameLayout;

public final class FragmentBottomSheetWrapperBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final BottomSheetFrameLayout container;

  /**
   * topDecorView is assigned from the fourth constructor argument, not the third, so callers must
   * pass the views in declared order.
   */
  public final BottomSheetFrameLayout topDecorView;

  public FragmentBottomSheetWrapperBinding(FrameLayout rootView,
      BottomSheetFrameLayout container, BottomSheetFrameLayout sheet,
      BottomSheetFrameLayout topDecorView) {
    this.rootView = rootView;
    this.container = container;
    this.topDecorView = topDecorView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
