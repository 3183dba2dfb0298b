package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class InputSquireLabelBinding implements ViewBinding {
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
  public View getRoot() {
    return titleLabel;
  }

    public static InputSquireLabelBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InputSquireLabelBinding((MaterialTextView) rootView, (MaterialTextView) rootView);
    }

    public static InputSquireLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputSquireLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_squire_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
