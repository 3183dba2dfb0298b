package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.buttons.PrimaryButton;

public final class ComponentItemPrimaryButtonBinding implements a_2 {
  /**
   * Root button.
   * See: PrimaryButton
   */
  public final PrimaryButton primaryButton;

  /**
   * The primary button is the only bound view and is also the root returned by b().
   */
  public ComponentItemPrimaryButtonBinding(PrimaryButton primaryButton) {
    this.primaryButton = primaryButton;
  }

  @Override
  public View b() {
    return primaryButton;
  }
}
