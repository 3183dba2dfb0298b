/*
 * Binds a survey screen with a NestedScrollView root and a FrameLayout container inside it. The
 * constructor is the only way to create it and takes both views ready made; getRoot returns the
 * scroll view.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import binding.ViewBinding;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  public FragmentSurveyBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
