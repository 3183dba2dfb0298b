/*
 * Binds the dropdown input: a TextInputLayout root with a MaterialAutoCompleteTextView child found
 * by id. bind throws naming that id if the child is absent. The inflate overloads inflate, attach
 * when asked and route through bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class InputSquireDropdownBinding implements ViewBinding {
  /** Root input text layout. */
  public final TextInputLayout layout;

  /** Dropdown text field. */
  public final MaterialAutoCompleteTextView input;

  /**
   * The text input layout is the root, and the input field sits inside it.
   */
  public InputSquireDropdownBinding(TextInputLayout layout,
      MaterialAutoCompleteTextView input) {
    this.layout = layout;
    this.input = input;
  }

  @Override
  public View getRoot() {
    return layout;
  }

    public static InputSquireDropdownBinding bind(View rootView) {
        int id;
        // There is only one lookup, so a break always means the input is missing and the message
        // ends in id/input.
        missingId: {
            id = R.id.input;
            MaterialAutoCompleteTextView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            // The root is cast to TextInputLayout, so another root type throws ClassCastException.
            return new InputSquireDropdownBinding((TextInputLayout) rootView, input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InputSquireDropdownBinding inflate(LayoutInflater inflater) {
        // Gives a detached view.
        return inflate(inflater, null, false);
    }

    public static InputSquireDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the parent only supplies layout params, and attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.input_squire_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
