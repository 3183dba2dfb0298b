/*
 * Binds the photo_grid layout by keeping only its FrameLayout root; there are no child views to
 * look up.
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

/** View binding of res/layout/photo_grid.xml. */
public final class PhotoGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public PhotoGridBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static PhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attachToRoot false, the parent only supplies layout params; adding
    // follows the attachToParent flag.
    View root = inflater.inflate(R.layout.photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so null is checked by hand before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PhotoGridBinding((FrameLayout) rootView);
  }
}
