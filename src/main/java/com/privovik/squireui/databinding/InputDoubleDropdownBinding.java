/*
 * Keeps the FrameLayout root of the double dropdown input layout behind the ViewBinding interface,
 * with no children bound. All inflation paths end in bind, which rejects null and casts the root.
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

/** View binding of res/layout/input_double_dropdown.xml. */
public final class InputDoubleDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public InputDoubleDropdownBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDoubleDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDoubleDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent, if any, only contributes layout params. The addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.input_double_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDoubleDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new InputDoubleDropdownBinding((FrameLayout) rootView);
  }
}
