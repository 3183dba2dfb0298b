/*
 * View binding with a LinearLayout root. The constructor takes the root followed by an
 * OutlineButton, an ImageView and a MaterialTextView, in that order, and getRoot returns the
 * LinearLayout.
 */
package com.privovik.common.presentation.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.OutlineButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutRetryOnErrorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final OutlineButton retry;

  public final ImageView icon;

  public final MaterialTextView message;

  public LayoutRetryOnErrorBinding(LinearLayout rootView, OutlineButton retry,
      ImageView icon, MaterialTextView message) {
    this.rootView = rootView;
    this.retry = retry;
    this.icon = icon;
    this.message = message;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static LayoutRetryOnErrorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.retry;
            OutlineButton retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.message;
            MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            return new LayoutRetryOnErrorBinding((LinearLayout) rootView, retry, icon, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutRetryOnErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRetryOnErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_retry_on_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
