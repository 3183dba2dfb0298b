/*
 * Binds a layout whose root is a SquireRichInput, stored as richInput and returned as the root.
 * bind rejects null and casts, and both inflate overloads finish in bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireRichInput;

public final class ComponentItemInputRichBinding implements ViewBinding {
  /**
   * The root of the rich text field.
   * See: SquireRichInput
   */
  public final SquireRichInput richInput;

  public ComponentItemInputRichBinding(SquireRichInput richInput) {
    this.richInput = richInput;
  }

  @Override
  public View getRoot() {
    return richInput;
  }

    public static ComponentItemInputRichBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any other root type fails this cast with ClassCastException.
        return new ComponentItemInputRichBinding((SquireRichInput) rootView);
    }

    public static ComponentItemInputRichBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputRichBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the optional addView below is the only place the view
        // joins parent, which must then be non-null.
        View root = inflater.inflate(R.layout.component_item_input_rich, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
