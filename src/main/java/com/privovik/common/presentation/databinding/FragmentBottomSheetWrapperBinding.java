/*
 * View binding that pairs a FrameLayout root with two BottomSheetFrameLayout views, container and
 * topDecorView, assigned once in the constructor. getRoot returns the FrameLayout, so callers
 * attaching the binding place the whole hierarchy. headerContent, mainContent and footerContent hold
 * the sheet's three sections (BottomSheetWrapperFragment inflates its layouts into them).
 */
package com.privovik.common.presentation.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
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

  public final FrameLayout headerContent;

  public final FrameLayout mainContent;

  public final FrameLayout footerContent;

  public FragmentBottomSheetWrapperBinding(FrameLayout rootView,
      BottomSheetFrameLayout container, BottomSheetFrameLayout sheet,
      BottomSheetFrameLayout topDecorView, FrameLayout headerContent, FrameLayout mainContent,
      FrameLayout footerContent) {
    this.rootView = rootView;
    this.container = container;
    this.topDecorView = topDecorView;
    this.headerContent = headerContent;
    this.mainContent = mainContent;
    this.footerContent = footerContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static FragmentBottomSheetWrapperBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            BottomSheetFrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.sheet;
            BottomSheetFrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
            if (sheet == null) {
                break missingId;
            }
            id = R.id.topDecorView;
            BottomSheetFrameLayout topDecorView = ViewBindings.findChildViewById(rootView, id);
            if (topDecorView == null) {
                break missingId;
            }
            id = R.id.headerContent;
            FrameLayout headerContent = ViewBindings.findChildViewById(rootView, id);
            if (headerContent == null) {
                break missingId;
            }
            id = R.id.mainContent;
            FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }
            id = R.id.footerContent;
            FrameLayout footerContent = ViewBindings.findChildViewById(rootView, id);
            if (footerContent == null) {
                break missingId;
            }
            return new FragmentBottomSheetWrapperBinding((FrameLayout) rootView, container, sheet, topDecorView,
                headerContent, mainContent, footerContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentBottomSheetWrapperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBottomSheetWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
