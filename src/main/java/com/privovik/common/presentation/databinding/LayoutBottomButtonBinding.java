/*
 * View binding for a LinearLayout root that holds a PrimaryButton; both are stored from the
 * constructor. getRoot returns the LinearLayout, and callers reach the button through the public
 * field.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.PrimaryButton;

public final class LayoutBottomButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final PrimaryButton button;

  public LayoutBottomButtonBinding(LinearLayout rootView,
      PrimaryButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
