/*
 * Binds a layout made of a single SquireStringLabelInput, which is both the stringLabelInput field
 * and the root. The inflate overloads create it, attach it if asked, and pass it to bind, which
 * checks for null and casts.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireStringLabelInput;

public final class ComponentItemInputStringLabelBinding implements ViewBinding {
  /**
   * String label input.
   * See: SquireStringLabelInput
   */
  public final SquireStringLabelInput stringLabelInput;

  public ComponentItemInputStringLabelBinding(
      SquireStringLabelInput stringLabelInput) {
    this.stringLabelInput = stringLabelInput;
  }

  @Override
  public View getRoot() {
    return stringLabelInput;
  }

    public static ComponentItemInputStringLabelBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException here means the layout root is not a SquireStringLabelInput.
        return new ComponentItemInputStringLabelBinding((SquireStringLabelInput) rootView);
    }

    public static ComponentItemInputStringLabelBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and without parent-generated layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputStringLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_input_string_label, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }
}
