package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import b5.a_2;

public final class ComponentLoadingWithSuccessBinding implements a_2 {
  /** Root view. */
  public final View rootView;

  /** Loading progress bar. */
  public final ProgressBar progressBar;

  /** Success image. */
  public final ImageView successIcon;

  /**
   * The root is a plain View; the progress bar and success icon are held so callers can switch
   * between loading and success.
   */
  public ComponentLoadingWithSuccessBinding(View rootView, ProgressBar progressBar,
      ImageView successIcon) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.successIcon = successIcon;
  }

  @Override
  public View b() {
    return rootView;
  }
}
