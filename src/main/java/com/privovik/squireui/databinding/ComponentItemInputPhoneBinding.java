/*
 * Binds a layout whose root is a SquirePhoneInput, held as phoneInput and returned from getRoot.
 * Both inflate overloads end in bind, which guards against null and casts.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquirePhoneInput;

public final class ComponentItemInputPhoneBinding implements ViewBinding {
  /**
   * Phone number input.
   * See: SquirePhoneInput
   */
  public final SquirePhoneInput phoneInput;

  public ComponentItemInputPhoneBinding(SquirePhoneInput phoneInput) {
    this.phoneInput = phoneInput;
  }

  @Override
  public View getRoot() {
    return phoneInput;
  }

    public static ComponentItemInputPhoneBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException here means the layout root is not a SquirePhoneInput.
        return new ComponentItemInputPhoneBinding((SquirePhoneInput) rootView);
    }

    public static ComponentItemInputPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this step. It gets the view as a child only
        // through the addView below when attachToParent is true, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.component_item_input_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
