/*
 * Wraps a layout made of a single SquireMultilineInput, which is both the multilineInput field and
 * the root. bind checks for null and casts, and the inflate overloads build the view and delegate
 * to bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireMultilineInput;

public final class ComponentItemInputMultilineBinding implements ViewBinding {
  /**
   * Multi-line text field.
   * See: SquireMultilineInput
   */
  public final SquireMultilineInput multilineInput;

  public ComponentItemInputMultilineBinding(SquireMultilineInput multilineInput) {
    this.multilineInput = multilineInput;
  }

  @Override
  public View getRoot() {
    return multilineInput;
  }

    public static ComponentItemInputMultilineBinding bind(View rootView) {
        // bind(null) throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ComponentItemInputMultilineBinding((SquireMultilineInput) rootView);
    }

    public static ComponentItemInputMultilineBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the result is detached.
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputMultilineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_input_multiline, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
