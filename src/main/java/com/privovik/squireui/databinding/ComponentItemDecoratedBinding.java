/*
 * Inflates the decorated item layout straight into a required parent and binds that parent. The
 * binding's root is therefore the caller's container rather than a new view.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ComponentItemDecoratedBinding implements ViewBinding {
  /** Root view. */
  public final View decoratedView;

  public ComponentItemDecoratedBinding(View decoratedView) {
    this.decoratedView = decoratedView;
  }

  @Override
  public View getRoot() {
    return decoratedView;
  }

    public static ComponentItemDecoratedBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ComponentItemDecoratedBinding((View) rootView);
    }

    public static ComponentItemDecoratedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. Its returned view is
        // ignored and bind wraps parent itself, so getRoot returns the container that was passed
        // in.
        inflater.inflate(R.layout.component_item_decorated, parent);
        return bind(parent);
    }
}
