package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputSquireTextBinding implements a_2 {
  /**
   * Root input layout.
   * See: TextInputLayout
   */
  public final TextInputLayout layout;

  /** Actual text input. */
  public final TextInputEditText input;

  /** Text field label layout. */
  public final TextInputLayout labelLayout;

  /**
   * Two TextInputLayouts are held; only layout is the root returned by b(), while labelLayout is
   * kept separately.
   */
  public InputSquireTextBinding(TextInputLayout layout,
      TextInputEditText input, TextInputLayout labelLayout) {
    this.layout = layout;
    this.input = input;
    this.labelLayout = labelLayout;
  }

  @Override
  public View b() {
    return layout;
  }
}
