package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputSquireMultilineBinding implements ViewBinding {
  /**
   * Root input layout.
   * See: TextInputLayout
   */
  public final TextInputLayout layout;

  /** Label text view. */
  public final TextView label;

  /** Text input field. */
  public final TextInputEditText input;

  /**
   * The input layout is the root; the label and the edit text are held for direct access.
   */
  public InputSquireMultilineBinding(TextInputLayout layout, TextView label,
      TextInputEditText input) {
    this.layout = layout;
    this.label = label;
    this.input = input;
  }

  @Override
  public View getRoot() {
    return layout;
  }

    public static InputSquireMultilineBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.input;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            return new InputSquireMultilineBinding((TextInputLayout) rootView, label, input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InputSquireMultilineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputSquireMultilineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_squire_multiline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
