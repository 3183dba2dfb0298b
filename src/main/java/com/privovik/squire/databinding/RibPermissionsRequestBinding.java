/*
 * Collects the views of the permissions request layout into one object. inflate builds the layout
 * and passes its root to bind. bind resolves ten required children by id in a fixed order and
 * returns a binding holding them, or throws NullPointerException naming the first id it could not
 * find. Callers get the FrameLayout root from getRoot and each child from a public final field.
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

/** View binding of res/layout/rib_permissions_request.xml. */
public final class RibPermissionsRequestBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind obtains it by casting the view it
   * receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View content;

  @NonNull
  public final View background;

  @NonNull
  public final View touchOutside;

  /**
   * Filled from the id close_button, so a missing-view error for this field names close_button,
   * not closeButton.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final View getString;

  /**
   * Takes the root and the ten children in the same order bind passes them; nothing here checks
   * for null.
   */
  public RibPermissionsRequestBinding(@NonNull FrameLayout rootView, @NonNull TextView continueButton, @NonNull MaterialButton actionButton, @NonNull View content, @NonNull View background, @NonNull View touchOutside, @NonNull MaterialButton closeButton, @NonNull TextView title, @NonNull TextView descriptionView, @NonNull ImageView permissionIcon, @NonNull View getString) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.actionButton = actionButton;
    this.content = content;
    this.background = background;
    this.touchOutside = touchOutside;
    this.closeButton = closeButton;
    this.title = title;
    this.descriptionView = descriptionView;
    this.permissionIcon = permissionIcon;
    this.getString = getString;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibPermissionsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibPermissionsRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the returned view is the layout root, not parent;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.rib_permissions_request, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibPermissionsRequestBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.continueButton;
      // The generic lookup result is cast to TextView on assignment; a different view type under
      // this id throws ClassCastException instead of taking the missing-id path.
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is closeButton; the error message reports
      // the resource name.
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      // Looked up last, so this check runs only after all nine earlier lookups have succeeded.
      id = R.id.getString;
      View getString = ViewBindings.findChildViewById(rootView, id);
      if (getString == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      return new RibPermissionsRequestBinding((FrameLayout) rootView, continueButton, actionButton, content, background, touchOutside, closeButton, title, descriptionView, permissionIcon, getString);
    }
    // Turns the numeric id into its full resource name, which has the form package:type/entry; for
    // example, a missing title gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
