/*
 * Binds a layout whose root is a SquireTextLabelInput, kept as textLabelInput and as the root. The
 * inflate overloads inflate, attach on request and delegate to bind, which rejects null and casts.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireTextLabelInput;

public final class ComponentItemInputTextLabelBinding implements ViewBinding {
  /**
   * Text field with a label.
   * See: SquireTextLabelInput
   */
  public final SquireTextLabelInput textLabelInput;

  public ComponentItemInputTextLabelBinding(SquireTextLabelInput textLabelInput) {
    this.textLabelInput = textLabelInput;
  }

  @Override
  public View getRoot() {
    return textLabelInput;
  }

    public static ComponentItemInputTextLabelBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException here.
        return new ComponentItemInputTextLabelBinding((SquireTextLabelInput) rootView);
    }

    public static ComponentItemInputTextLabelBinding inflate(LayoutInflater inflater) {
        // Yields a detached view with no parent.
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputTextLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the parent only supplies layout params, so attachToParent true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.component_item_input_text_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
