package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b5.a_2;

import com.google.android.material.textfield.TextInputEditText;

public final class InputSquireRichBinding implements a_2 {
  /**
   * Rich text editor root view.
   * See: ConstraintLayout
   */
  public final ConstraintLayout container;

  /**
   * Icon image.
   * See: ImageView
   */
  public final ImageView icon;

  /** Text input field. */
  public final TextInputEditText input;

  /**
   * The constraint layout is the root; the icon and input are its children.
   */
  public InputSquireRichBinding(ConstraintLayout container, ImageView icon,
      TextInputEditText input) {
    this.container = container;
    this.icon = icon;
    this.input = input;
  }

  @Override
  public View b() {
    return container;
  }
}
