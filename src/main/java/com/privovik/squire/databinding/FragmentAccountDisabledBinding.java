/*
 * Holds typed references to the disabled account screen: restore and close buttons and a
 * description text. inflate inflates the layout detached, adds it to the parent only when asked,
 * and calls bind. bind finds the three children in order and throws a NullPointerException that
 * names the first missing id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_account_disabled.xml. */
public final class FragmentAccountDisabledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton restoreButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView description;

  public FragmentAccountDisabledBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton restoreButton, @NonNull MaterialButton closeButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.restoreButton = restoreButton;
    this.closeButton = closeButton;
    this.description = description;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDisabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDisabledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.restoreButton;
      MaterialButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // close_button is the same id that the deletion action layout uses. Lookups search only
      // below this root, so the shared name does not mix the two screens.
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new FragmentAccountDisabledBinding((FrameLayout) rootView, restoreButton, closeButton, description);
    }
    // id holds the first lookup that failed. For example, it is R.id.description when both buttons
    // were found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
