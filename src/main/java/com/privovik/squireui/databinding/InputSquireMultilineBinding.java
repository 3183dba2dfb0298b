package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.TextView;

import b5.a_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputSquireMultilineBinding implements a_2 {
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
  public View b() {
    return layout;
  }
}
