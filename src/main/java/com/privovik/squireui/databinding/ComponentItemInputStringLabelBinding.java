package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquireStringLabelInput;

public final class ComponentItemInputStringLabelBinding implements a_2 {
  /**
   * String label input.
   * See: SquireStringLabelInput
   */
  public final SquireStringLabelInput stringLabelInput;

  /**
   * The string label input is the only bound view, so b() returns it directly as the root of this
   * binding.
   */
  public ComponentItemInputStringLabelBinding(
      SquireStringLabelInput stringLabelInput) {
    this.stringLabelInput = stringLabelInput;
  }

  @Override
  public View b() {
    return stringLabelInput;
  }
}
