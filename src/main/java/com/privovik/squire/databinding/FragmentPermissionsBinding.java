/*
 * Holds the views of the fragment_permissions layout: a title, a description text, a permission
 * icon, a PrimaryButton to continue and a MaterialButton to close. inflate creates the layout and
 * passes its root to bind. bind resolves the five children by id in order and returns them, with
 * the FrameLayout root, in one immutable object. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.PrimaryButton;

/** View binding of res/layout/fragment_permissions.xml. */
public final class FragmentPermissionsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind's cast requires a FrameLayout at the top of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView permissionIcon;

  /**
   * Typed as the custom PrimaryButton, so its own methods are reachable through this field without
   * a cast.
   */
  @NonNull
  public final PrimaryButton continueButton;

  @NonNull
  public final MaterialButton closeButton;

  public FragmentPermissionsBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull TextView descriptionView, @NonNull ImageView permissionIcon, @NonNull PrimaryButton continueButton, @NonNull MaterialButton closeButton) {
    this.rootView = rootView;
    this.title = title;
    this.descriptionView = descriptionView;
    this.permissionIcon = permissionIcon;
    this.continueButton = continueButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root that bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.permissionIcon;
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.continueButton;
      PrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The id is close_button in snake_case while the field is closeButton; the view found must
      // be a MaterialButton, or the assignment throws ClassCastException.
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentPermissionsBinding((FrameLayout) rootView, title, descriptionView, permissionIcon, continueButton, closeButton);
    }
    // For example, with title and descriptionView found but permissionIcon missing, id is
    // R.id.permissionIcon here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
