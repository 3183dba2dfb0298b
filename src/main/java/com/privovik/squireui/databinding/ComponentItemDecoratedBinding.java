package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ComponentItemDecoratedBinding implements ViewBinding {
  /** Root view. */
  public final View decoratedView;

  /**
   * The single view passed in is returned unchanged as the root by b().
   */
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

    public static ComponentItemDecoratedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemDecoratedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_decorated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
