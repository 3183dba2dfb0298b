package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.TextView;

import b5.a_2;

public final class ComponentItemBlockTextBinding implements a_2 {
  /** Root text view. */
  public final TextView blockText;

  /**
   * The text view is both the only bound view and the root returned by b().
   */
  public ComponentItemBlockTextBinding(TextView blockText) {
    this.blockText = blockText;
  }

  @Override
  public View b() {
    return blockText;
  }
}
