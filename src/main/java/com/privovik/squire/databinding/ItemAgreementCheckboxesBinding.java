/*
 * Binds an agreement row with a FrameLayout root that holds two image views. bind looks up
 * firstImageView and then secondImageView, and throws a NullPointerException naming the first
 * missing id. If both are found, it casts the root to FrameLayout and returns the binding.
 */
package com.privovik.squire.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAgreementCheckboxesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  public ItemAgreementCheckboxesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementCheckboxesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Order matters for the report: if both images are absent, only firstImageView is named,
      // because the first null breaks out before the second lookup runs.
      id = R.id.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout causes a ClassCastException here, after both children
      // were found.
      return new ItemAgreementCheckboxesBinding((FrameLayout) rootView, firstImageView,
          secondImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    public static ItemAgreementCheckboxesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAgreementCheckboxesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agreement_checkboxes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
