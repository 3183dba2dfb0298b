/*
 * View binding whose root is a plain View, stored from the constructor and returned by getRoot.
 */
package com.privovik.common.presentation.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

    public static ViewDimBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewDimBinding((View) rootView);
    }

    public static ViewDimBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_dim, parent);
        return bind(parent);
    }
}
