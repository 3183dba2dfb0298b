/*
 * Binds the rich text input: a ConstraintLayout root holding an action ImageView and a
 * TextInputEditText. bind finds the action first, then the input, and throws naming the first one
 * missing. The inflate overloads build the tree and route it through bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputSquireRichBinding implements ViewBinding {
  /**
   * Rich text editor root view.
   * See: ConstraintLayout
   */
  public final ConstraintLayout container;

  /**
   * Icon image.
   * See: ImageView
   */
  public final ImageView action;

  /** Text input field. */
  public final TextInputEditText input;

  /**
   * The constraint layout is the root; the action and input are its children.
   */
  public InputSquireRichBinding(ConstraintLayout container, ImageView action,
      TextInputEditText input) {
    this.container = container;
    this.action = action;
    this.input = input;
  }

  @Override
  public View getRoot() {
    return container;
  }

    public static InputSquireRichBinding bind(View rootView) {
        int id;
        // id holds the lookup in progress, so a break reaches the throw with the missing view's
        // id. No action gives id/action, and an action without an input gives id/input.
        missingId: {
            id = R.id.action;
            ImageView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }
            id = R.id.input;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so any other root type throws
            // ClassCastException.
            return new InputSquireRichBinding((ConstraintLayout) rootView, action, input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InputSquireRichBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputSquireRichBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false, so the parent only shapes layout params. The addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.input_squire_rich, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
