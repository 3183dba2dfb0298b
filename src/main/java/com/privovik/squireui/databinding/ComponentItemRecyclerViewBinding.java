/*
 * Binds a layout whose root is a SquireRecyclerView, kept as recyclerView and returned as the
 * root. bind rejects null and casts, and the inflate overloads inflate, attach when asked and
 * delegate to bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.list.SquireRecyclerView;

public final class ComponentItemRecyclerViewBinding implements ViewBinding {
  /**
   * Recycler view to use for the list.
   * See: SquireRecyclerView
   */
  public final SquireRecyclerView recyclerView;

  public ComponentItemRecyclerViewBinding(SquireRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return recyclerView;
  }

    public static ComponentItemRecyclerViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails here with ClassCastException.
        return new ComponentItemRecyclerViewBinding((SquireRecyclerView) rootView);
    }

    public static ComponentItemRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent shape layout params without adding the
        // view. The addView below does that only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.component_item_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
