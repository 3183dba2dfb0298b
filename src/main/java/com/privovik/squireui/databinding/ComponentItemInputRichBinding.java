package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquireRichInput;

public final class ComponentItemInputRichBinding implements a_2 {
  /**
   * The root of the rich text field.
   * See: SquireRichInput
   */
  public final SquireRichInput richInput;

  /**
   * The rich input is the only bound view and is also the root returned by b().
   */
  public ComponentItemInputRichBinding(SquireRichInput richInput) {
    this.richInput = richInput;
  }

  @Override
  public View b() {
    return richInput;
  }
}
