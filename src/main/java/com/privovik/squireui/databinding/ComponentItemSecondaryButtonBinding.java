/*
 * Binds a layout whose single view is a SecondaryButton, returned from getRoot as a plain View.
 * bind guards against null and casts, and both inflate overloads end in bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.SecondaryButton;

public final class ComponentItemSecondaryButtonBinding implements ViewBinding {
  /**
   * Root button.
   * See: SecondaryButton
   */
  public final SecondaryButton secondaryButton;

  public ComponentItemSecondaryButtonBinding(SecondaryButton secondaryButton) {
    this.secondaryButton = secondaryButton;
  }

  @Override
  public View getRoot() {
    return secondaryButton;
  }

    public static ComponentItemSecondaryButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException here means the root is not a SecondaryButton.
        return new ComponentItemSecondaryButtonBinding((SecondaryButton) rootView);
    }

    public static ComponentItemSecondaryButtonBinding inflate(LayoutInflater inflater) {
        // A null parent and no attach give a view the caller must place itself.
        return inflate(inflater, null, false);
    }

    public static ComponentItemSecondaryButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachment happens only in the addView below, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.component_item_secondary_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
