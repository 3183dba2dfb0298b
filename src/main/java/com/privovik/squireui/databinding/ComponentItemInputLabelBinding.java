package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

public final class ComponentItemInputLabelBinding implements a_2 {

  /**
   * Holds no views, so b() always returns null and never a root view.
   */
  @Override
  public View b() {
    return null;
  }
}
