/*
 * Binds the multiline input: a LinearLayout root with a TextInputLayout, the TextInputEditText it
 * wraps, and a TextView for remaining characters. bind resolves them in that order and throws with
 * the resource name of the first one missing. The inflate overloads inflate, optionally attach,
 * and call bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of res/layout/input_squire_multiline.xml. */
public final class InputSquireMultilineBinding implements ViewBinding {
  /**
   * The root, kept private and reached through getRoot, which returns it as a LinearLayout.
   */
  private final LinearLayout rootView;

  /** The layout around the text field. */
  public final TextInputLayout layout;

  /** Text input field. */
  public final TextInputEditText input;

  /** The count of characters left, under the field. */
  public final TextView charsCountLeft;

  public InputSquireMultilineBinding(LinearLayout rootView, TextInputLayout layout,
      TextInputEditText input, TextView charsCountLeft) {
    this.rootView = rootView;
    this.layout = layout;
    this.input = input;
    this.charsCountLeft = charsCountLeft;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

    public static InputSquireMultilineBinding bind(View rootView) {
        int id;
        // A break carries the failed lookup's id to the throw. If layout and input exist but
        // charsCountLeft does not, the message ends in id/charsCountLeft.
        missingId: {
            id = R.id.layout;
            TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.input;
            // Searched from the root, not from layout, so input is found anywhere below the root.
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.charsCountLeft;
            TextView charsCountLeft = ViewBindings.findChildViewById(rootView, id);
            if (charsCountLeft == null) {
                break missingId;
            }
            // Reached only when all three views are found; the root cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new InputSquireMultilineBinding((LinearLayout) rootView, layout, input, charsCountLeft);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InputSquireMultilineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputSquireMultilineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_squire_multiline, parent, false);
        // Needs a non-null parent on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
