/*
 * Holds only the FrameLayout root of view_fab_menu. inflate(inflater) delegates with a null parent
 * and no attachment. The three-argument overload inflates and conditionally calls addView, and
 * bind checks for null and casts.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/view_fab_menu.xml. */
public final class ViewFabMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ViewFabMenuBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFabMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, never parent, unlike the bindings here that inflate
    // into a parent.
    return bind(root);
  }

  @NonNull
  public static ViewFabMenuBinding bind(@NonNull View rootView) {
    // Casting null to FrameLayout does not throw, so without this check a null root would be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewFabMenuBinding((FrameLayout) rootView);
  }
}
