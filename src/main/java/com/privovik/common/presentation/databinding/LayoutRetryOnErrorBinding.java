/*
 * View binding with a LinearLayout root. The constructor takes the root followed by an
 * OutlineButton, an ImageView and a MaterialTextView, in that order, and getRoot returns the
 * LinearLayout.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.OutlineButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutRetryOnErrorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutRetryOnErrorBinding(LinearLayout rootView, OutlineButton retry,
      ImageView icon, MaterialTextView message) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
