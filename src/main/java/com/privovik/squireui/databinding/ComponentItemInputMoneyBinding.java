package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquireMoneyInput;

public final class ComponentItemInputMoneyBinding implements a_2 {
  /**
   * Money input field.
   * See: SquireMoneyInput
   */
  public final SquireMoneyInput moneyInput;

  /**
   * The money input is the only bound view and is also the root returned by b().
   */
  public ComponentItemInputMoneyBinding(SquireMoneyInput moneyInput) {
    this.moneyInput = moneyInput;
  }

  @Override
  public View b() {
    return moneyInput;
  }
}
