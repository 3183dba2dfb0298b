/*
 * A ViewBinding with no fields or declared constructor; getRoot is its only member and always
 * returns null.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentCollapsingToolbarBinding implements ViewBinding {
  // No root view is held by this binding.
  @Override
  public final View getRoot() {
    return null;
  }
}
