package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquireEmailInput;

public final class ComponentItemInputEmailBinding implements a_2 {
  /**
   * Email input.
   * See: SquireEmailInput
   */
  public final SquireEmailInput emailInput;

  /**
   * The email input is the only bound view and is also the root returned by b().
   */
  public ComponentItemInputEmailBinding(SquireEmailInput emailInput) {
    this.emailInput = emailInput;
  }

  @Override
  public View b() {
    return emailInput;
  }
}
