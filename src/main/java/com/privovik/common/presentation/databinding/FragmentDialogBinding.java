/*
 * View binding holding a FrameLayout root and an inner FrameLayout named content, both set once
 * from the constructor. getRoot returns the outer FrameLayout.
 */
package com.privovik.common.presentation.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout content;

  public FragmentDialogBinding(FrameLayout rootView, FrameLayout content,
      View topDecorContainer) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static FragmentDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.topDecorContainer;
            View topDecorContainer = ViewBindings.findChildViewById(rootView, id);
            if (topDecorContainer == null) {
                break missingId;
            }
            return new FragmentDialogBinding((FrameLayout) rootView, content, topDecorContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
