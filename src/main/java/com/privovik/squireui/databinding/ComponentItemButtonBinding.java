package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.google.android.material.button.MaterialButton;

public final class ComponentItemButtonBinding implements a_2 {
  /**
   * Root button.
   * See: MaterialButton
   */
  public final MaterialButton button;

  /**
   * The button is both the only bound view and the root that b() returns.
   */
  public ComponentItemButtonBinding(MaterialButton button) {
    this.button = button;
  }

  @Override
  public View b() {
    return button;
  }
}
