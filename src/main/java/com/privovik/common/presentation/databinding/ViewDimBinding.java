/*
 * View binding whose root is a plain View, stored from the constructor and returned by getRoot.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewDimBinding implements ViewBinding {
  public final View rootView;

  public ViewDimBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
