/*
 * View binding whose single view, a FragmentContainerView, is also the root returned by getRoot,
 * so the container that hosts fragments is itself the view callers attach.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerFlowBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  public FragmentContainerFlowBinding(FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
