/*
 * Binds the text input: a TextInputLayout root plus a TextInputEditText and a second
 * TextInputLayout found inside it by id. bind resolves input, then labelLayout, and throws naming
 * the first one missing. The inflate overloads inflate, attach on request and call bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputSquireTextBinding implements ViewBinding {
  /**
   * Root input layout.
   * See: TextInputLayout
   */
  public final TextInputLayout layout;

  /** Actual text input. */
  public final TextInputEditText input;

  /** Text field label layout. */
  public final TextInputLayout labelLayout;

  public InputSquireTextBinding(TextInputLayout layout,
      TextInputEditText input, TextInputLayout labelLayout) {
    this.layout = layout;
    this.input = input;
    this.labelLayout = labelLayout;
  }

  @Override
  public View getRoot() {
    return layout;
  }

    public static InputSquireTextBinding bind(View rootView) {
        int id;
        // A break leaves id on the failed lookup. With input present and labelLayout absent, the
        // message ends in id/labelLayout.
        missingId: {
            id = R.id.input;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.labelLayout;
            TextInputLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }
            // The root itself is cast to TextInputLayout for the layout field, so a different root
            // type throws ClassCastException.
            return new InputSquireTextBinding((TextInputLayout) rootView, input, labelLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InputSquireTextBinding inflate(LayoutInflater inflater) {
        // Gives a detached view with no parent.
        return inflate(inflater, null, false);
    }

    public static InputSquireTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_squire_text, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
