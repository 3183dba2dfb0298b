/*
 * Binds a layout made of one MaterialTextView and exposes it under two names, label and input.
 * bind checks for null and passes the cast root as both arguments. The inflate overloads end in
 * bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class InputSquireLabelBinding implements ViewBinding {
  /** The label. */
  public final MaterialTextView label;

  /** The same label, as the input text. */
  public final MaterialTextView input;

  /**
   * The label is the root; the input is the same view.
   */
  public InputSquireLabelBinding(MaterialTextView label,
      MaterialTextView input) {
    this.label = label;
    this.input = input;
  }

  @Override
  public View getRoot() {
    return label;
  }

    public static InputSquireLabelBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both casts apply to the same root, so a root that is not a MaterialTextView throws
        // ClassCastException at the first one.
        return new InputSquireLabelBinding((MaterialTextView) rootView, (MaterialTextView) rootView);
    }

    public static InputSquireLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputSquireLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_squire_label, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
