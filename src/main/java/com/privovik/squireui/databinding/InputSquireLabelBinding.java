package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.google.android.material.textview.MaterialTextView;

public final class InputSquireLabelBinding implements a_2 {
  /** Main label. */
  public final MaterialTextView titleLabel;

  /** Subtitle label. */
  public final MaterialTextView subtitleLabel;

  /**
   * The title label is returned as the root by b(); the subtitle label is held alongside it.
   */
  public InputSquireLabelBinding(MaterialTextView titleLabel,
      MaterialTextView subtitleLabel) {
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  public View b() {
    return titleLabel;
  }
}
