package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.buttons.SecondaryButton;

public final class ComponentItemSecondaryButtonBinding implements a_2 {
  /**
   * Root button.
   * See: SecondaryButton
   */
  public final SecondaryButton secondaryButton;

  /**
   * The secondary button is the only bound view, so b() returns it directly as the root.
   */
  public ComponentItemSecondaryButtonBinding(SecondaryButton secondaryButton) {
    this.secondaryButton = secondaryButton;
  }

  @Override
  public View b() {
    return secondaryButton;
  }
}
