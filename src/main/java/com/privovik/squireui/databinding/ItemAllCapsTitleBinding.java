package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.TextView;

import b5.a_2;

public final class ItemAllCapsTitleBinding implements a_2 {
  /** Title text view. */
  public final TextView titleText;

  /**
   * The title text view is the only bound view, so b() returns it directly as the root.
   */
  public ItemAllCapsTitleBinding(TextView titleText) {
    this.titleText = titleText;
  }

  @Override
  public View b() {
    return titleText;
  }
}
