package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class InputSquireDropdownBinding implements a_2 {
  /** Root input text layout. */
  public final TextInputLayout layout;

  /** Dropdown text field. */
  public final MaterialAutoCompleteTextView dropdown;

  /**
   * The text input layout is the root, and the dropdown field sits inside it.
   */
  public InputSquireDropdownBinding(TextInputLayout layout,
      MaterialAutoCompleteTextView dropdown) {
    this.layout = layout;
    this.dropdown = dropdown;
  }

  @Override
  public View b() {
    return layout;
  }
}
