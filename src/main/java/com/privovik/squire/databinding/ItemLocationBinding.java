/*
 * Binds the location item layout: a private FrameLayout root with no tracked children, reached
 * through getRoot. Both inflate overloads produce the view detached, attach it on request and pass
 * it to bind for a null check and cast.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_location.xml. */
public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ItemLocationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // The check turns a null argument into a NullPointerException naming rootView, regardless of
    // the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException results if the layout root is not a FrameLayout.
    return new ItemLocationBinding((FrameLayout) rootView);
  }
}
