/*
 * Holds typed references to the account deletion action screen: close, action and keep buttons, a
 * progress bar, a success icon, a reasons container and a title. inflate inflates without
 * attaching, adds the root to the parent only when attachToParent is true, and passes the root to
 * bind. bind resolves the seven children in a fixed order and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.TextView;

/** View binding of res/layout/fragment_account_deletion_action.xml. */
public final class FragmentAccountDeletionActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton keepButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final FrameLayout reasons;

  @NonNull
  public final TextView title;

  public FragmentAccountDeletionActionBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeButton, @NonNull MaterialButton actionButton, @NonNull MaterialButton keepButton, @NonNull ProgressBar progress, @NonNull ImageView successIcon, @NonNull FrameLayout reasons, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.keepButton = keepButton;
    this.progress = progress;
    this.successIcon = successIcon;
    this.reasons = reasons;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletionActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletionActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params for root. If attachToParent
    // is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_account_deletion_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeletionActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is close_button; the field name is its camel-case form.
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Lookups run from top to bottom. If both keepButton and progress were absent, only the
      // keepButton resource is named, because the first failure leaves the block.
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.keepButton;
      MaterialButton keepButton = ViewBindings.findChildViewById(rootView, id);
      if (keepButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.successIcon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.reasons;
      FrameLayout reasons = ViewBindings.findChildViewById(rootView, id);
      if (reasons == null) {
        break missingId;
      }

      // title is the last lookup, so its absence is reported only after all six earlier views have
      // been found.
      id = R.id.title;

      TextView title = ViewBindings.findChildViewById(rootView, id);

      if (title == null) {

        break missingId;

      }


      // This line is reached only when every lookup has succeeded. The root must be a FrameLayout,
      // or the cast throws ClassCastException.
      return new FragmentAccountDeletionActionBinding((FrameLayout) rootView, closeButton, actionButton, keepButton, progress, successIcon, reasons, title);
    }
    // getResourceName turns the failed id back into a full resource name for the message. It
    // throws Resources.NotFoundException itself if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
