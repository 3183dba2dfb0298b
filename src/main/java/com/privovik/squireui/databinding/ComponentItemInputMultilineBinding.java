package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquireMultilineInput;

public final class ComponentItemInputMultilineBinding implements a_2 {
  /**
   * Multi-line text field.
   * See: SquireMultilineInput
   */
  public final SquireMultilineInput multilineInput;

  /**
   * The multi-line input is the only bound view, so b() returns it as the root of this binding.
   */
  public ComponentItemInputMultilineBinding(SquireMultilineInput multilineInput) {
    this.multilineInput = multilineInput;
  }

  @Override
  public View b() {
    return multilineInput;
  }
}
