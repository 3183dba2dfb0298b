package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquireDateLabelInput;

public final class ComponentItemInputDateLabelBinding implements a_2 {
  /**
   * Date label input.
   * See: SquireDateLabelInput
   */
  public final SquireDateLabelInput dateLabelInput;

  /**
   * The date label input is the only bound view, so b() returns it as the root.
   */
  public ComponentItemInputDateLabelBinding(SquireDateLabelInput dateLabelInput) {
    this.dateLabelInput = dateLabelInput;
  }

  @Override
  public View b() {
    return dateLabelInput;
  }
}
