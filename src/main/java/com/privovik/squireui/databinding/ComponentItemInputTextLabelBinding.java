package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquireTextLabelInput;

public final class ComponentItemInputTextLabelBinding implements a_2 {
  /**
   * Text field with a label.
   * See: SquireTextLabelInput
   */
  public final SquireTextLabelInput textLabelInput;

  /**
   * The text label input is the only bound view, so b() returns it directly as the root.
   */
  public ComponentItemInputTextLabelBinding(SquireTextLabelInput textLabelInput) {
    this.textLabelInput = textLabelInput;
  }

  @Override
  public View b() {
    return textLabelInput;
  }
}
