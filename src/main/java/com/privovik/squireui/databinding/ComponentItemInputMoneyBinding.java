/*
 * Binds a layout whose root is a SquireMoneyInput, exposed as moneyInput and as the root. The
 * inflate overloads create the view and pass it to bind, which rejects null and casts to the
 * widget type.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireMoneyInput;

public final class ComponentItemInputMoneyBinding implements ViewBinding {
  /**
   * Money input field.
   * See: SquireMoneyInput
   */
  public final SquireMoneyInput moneyInput;

  public ComponentItemInputMoneyBinding(SquireMoneyInput moneyInput) {
    this.moneyInput = moneyInput;
  }

  @Override
  public View getRoot() {
    return moneyInput;
  }

    public static ComponentItemInputMoneyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of another type fails with ClassCastException.
        return new ComponentItemInputMoneyBinding((SquireMoneyInput) rootView);
    }

    public static ComponentItemInputMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the parent's layout params and leaves attachment to
        // the addView below.
        View root = inflater.inflate(R.layout.component_item_input_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
