/*
 * Binds a layout whose root is a MaterialButton, and the button field is both the only bound view
 * and the root. Inflation goes through the three-argument inflate, which hands the new view to
 * bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ComponentItemButtonBinding implements ViewBinding {
  /**
   * Root button.
   * See: MaterialButton
   */
  public final MaterialButton button;

  public ComponentItemButtonBinding(MaterialButton button) {
    this.button = button;
  }

  @Override
  public View getRoot() {
    return button;
  }

    public static ComponentItemButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Casting fails with ClassCastException when the root is not a MaterialButton.
        return new ComponentItemButtonBinding((MaterialButton) rootView);
    }

    public static ComponentItemButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when a parent is given, so the parent only shapes layout
        // params and attachment happens in the next step.
        View root = inflater.inflate(R.layout.component_item_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
