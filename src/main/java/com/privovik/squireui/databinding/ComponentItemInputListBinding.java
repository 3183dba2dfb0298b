package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquireListInput;

public final class ComponentItemInputListBinding implements a_2 {
  /**
   * List input.
   * See: SquireListInput
   */
  public final SquireListInput listInput;

  /**
   * The list input is the only bound view and is also the root returned by b().
   */
  public ComponentItemInputListBinding(SquireListInput listInput) {
    this.listInput = listInput;
  }

  @Override
  public View b() {
    return listInput;
  }
}
