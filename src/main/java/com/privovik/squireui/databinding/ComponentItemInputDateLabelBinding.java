/*
 * Wraps a layout that is only a SquireDateLabelInput, which serves as both the bound field and the
 * root. The inflate overloads create it, attach it on request, and pass it to bind for the null
 * check and cast.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireDateLabelInput;

public final class ComponentItemInputDateLabelBinding implements ViewBinding {
  /**
   * Date label input.
   * See: SquireDateLabelInput
   */
  public final SquireDateLabelInput dateLabelInput;

  public ComponentItemInputDateLabelBinding(SquireDateLabelInput dateLabelInput) {
    this.dateLabelInput = dateLabelInput;
  }

  @Override
  public View getRoot() {
    return dateLabelInput;
  }

    public static ComponentItemInputDateLabelBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException here means the layout root is not a SquireDateLabelInput.
        return new ComponentItemInputDateLabelBinding((SquireDateLabelInput) rootView);
    }

    public static ComponentItemInputDateLabelBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root's layout attributes are not turned into layout params
        // at this point.
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputDateLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_input_date_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
