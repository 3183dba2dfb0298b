/*
 * Binds a layout whose whole content is a SquireListInput, held as listInput and returned as the
 * root. bind does the null check and cast, and the inflate overloads inflate, attach on request
 * and delegate to it.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireListInput;

public final class ComponentItemInputListBinding implements ViewBinding {
  /**
   * List input.
   * See: SquireListInput
   */
  public final SquireListInput listInput;

  public ComponentItemInputListBinding(SquireListInput listInput) {
    this.listInput = listInput;
  }

  @Override
  public View getRoot() {
    return listInput;
  }

    public static ComponentItemInputListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException here means the layout root is not a SquireListInput.
        return new ComponentItemInputListBinding((SquireListInput) rootView);
    }

    public static ComponentItemInputListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, which gives a detached view for the caller to place.
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_input_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
