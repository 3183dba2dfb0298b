package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

public final class ComponentItemDecoratedBinding implements a_2 {
  /** Root view. */
  public final View decoratedView;

  /**
   * The single view passed in is returned unchanged as the root by b().
   */
  public ComponentItemDecoratedBinding(View decoratedView) {
    this.decoratedView = decoratedView;
  }

  @Override
  public View b() {
    return decoratedView;
  }
}
