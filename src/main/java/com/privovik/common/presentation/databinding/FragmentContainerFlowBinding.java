/*
 * View binding whose single view, a FragmentContainerView, is also the root returned by getRoot,
 * so the container that hosts fragments is itself the view callers attach.
 */
package com.privovik.common.presentation.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

    public static FragmentContainerFlowBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentContainerFlowBinding((FragmentContainerView) rootView);
    }

    public static FragmentContainerFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainerFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_container_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
