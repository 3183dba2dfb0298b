/*
 * Binds a layout made of one SquireEmailInput, which is both the root and the only field. bind
 * guards against null and casts, and both inflate overloads end in bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireEmailInput;

public final class ComponentItemInputEmailBinding implements ViewBinding {
  /**
   * Email input.
   * See: SquireEmailInput
   */
  public final SquireEmailInput emailInput;

  public ComponentItemInputEmailBinding(SquireEmailInput emailInput) {
    this.emailInput = emailInput;
  }

  @Override
  public View getRoot() {
    return emailInput;
  }

    public static ComponentItemInputEmailBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with ClassCastException.
        return new ComponentItemInputEmailBinding((SquireEmailInput) rootView);
    }

    public static ComponentItemInputEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only contributes layout params. Attachment, if
        // asked for, is a separate addView that needs a non-null parent.
        View root = inflater.inflate(R.layout.component_item_input_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
