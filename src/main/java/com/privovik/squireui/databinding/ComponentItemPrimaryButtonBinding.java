/*
 * Binds a layout whose single view is a PrimaryButton. getRoot returns it typed as PrimaryButton,
 * so callers reach button methods without a cast. bind checks for null and casts, and the inflate
 * overloads end in bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.PrimaryButton;

public final class ComponentItemPrimaryButtonBinding implements ViewBinding {
  /**
   * Root button.
   * See: PrimaryButton
   */
  public final PrimaryButton primaryButton;

  /**
   * The primary button is the only bound view and is also the root returned by getRoot().
   */
  public ComponentItemPrimaryButtonBinding(PrimaryButton primaryButton) {
    this.primaryButton = primaryButton;
  }

  @Override
  public PrimaryButton getRoot() {
    return primaryButton;
  }

    public static ComponentItemPrimaryButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException here means the layout root is not a PrimaryButton.
        return new ComponentItemPrimaryButtonBinding((PrimaryButton) rootView);
    }

    public static ComponentItemPrimaryButtonBinding inflate(LayoutInflater inflater) {
        // Produces a detached button.
        return inflate(inflater, null, false);
    }

    public static ComponentItemPrimaryButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the optional addView below is the only attachment, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.component_item_primary_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
