/*
 * Binds a layout whose root is a SquireCardInput, exposed as cardInput and returned by getRoot
 * with its own type so callers need no cast. bind checks for null and casts, and inflate delegates
 * to bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireCardInput;

public final class ComponentItemInputCardBinding implements ViewBinding {
  /**
   * Card input.
   * See: SquireCardInput
   */
  public final SquireCardInput cardInput;

  public ComponentItemInputCardBinding(SquireCardInput cardInput) {
    this.cardInput = cardInput;
  }

  /**
   * Narrows the return type to SquireCardInput, a covariant override of the ViewBinding method
   * that Java allows.
   */
  @Override
  public SquireCardInput getRoot() {
    return cardInput;
  }

    public static ComponentItemInputCardBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ComponentItemInputCardBinding((SquireCardInput) rootView);
    }

    public static ComponentItemInputCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_input_card, parent, false);
        // parent must be non-null here when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
