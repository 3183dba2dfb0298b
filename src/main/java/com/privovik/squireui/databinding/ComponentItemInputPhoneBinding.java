package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.inputs.SquirePhoneInput;

public final class ComponentItemInputPhoneBinding implements a_2 {
  /**
   * Phone number input.
   * See: SquirePhoneInput
   */
  public final SquirePhoneInput phoneInput;

  /**
   * The phone input is the only bound view and is also the root returned by b().
   */
  public ComponentItemInputPhoneBinding(SquirePhoneInput phoneInput) {
    this.phoneInput = phoneInput;
  }

  @Override
  public View b() {
    return phoneInput;
  }
}
