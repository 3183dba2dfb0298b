package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquireCardInput;

public final class ComponentItemInputCardBinding implements a_2 {
  /**
   * Card input.
   * See: SquireCardInput
   */
  public final SquireCardInput cardInput;

  /**
   * The card input is the only bound view and is also the root returned by b().
   */
  public ComponentItemInputCardBinding(SquireCardInput cardInput) {
    this.cardInput = cardInput;
  }

  @Override
  public View b() {
    return cardInput;
  }
}
