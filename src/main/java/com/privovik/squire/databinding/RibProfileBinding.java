/*
 * Collects the views of the profile layout into one object holding sixteen required children.
 * inflate builds the layout and passes the root to bind. bind looks up each child by id in
 * declaration order and stops at the first one that is absent, reporting it by resource name in a
 * NullPointerException. When every lookup succeeds, the constructor stores the root and the
 * children in final fields, and callers reach them directly or through getRoot.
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

/** View binding of res/layout/rib_profile.xml. */
public final class RibProfileBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the supplied view to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstNameInput;

  @NonNull
  public final TextView lastNameInput;

  /**
   * Typed as FrameLayout, so the view under this id must be a FrameLayout or its subclass for bind
   * to succeed.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final View deleteAccount;

  @NonNull
  public final View editPhone;

  @NonNull
  public final View editEmail;

  @NonNull
  public final View changePassword;

  @NonNull
  public final View notifications;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final View profileSave;

  @NonNull
  public final TextView editName;

  @NonNull
  public final TextView editLastName;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView phone;


  /**
   * A view type from the app's UI library; bind casts the view found under id avatar to this type.
   */
  @NonNull

  public final com.privovik.squireui.images.SquireAvatarView avatar;

  /**
   * Filled from the id named view; the lookup for it is the last of the sixteen.
   */
  @NonNull
  public final View view;

  public RibProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView firstNameInput, @NonNull TextView lastNameInput, @NonNull FrameLayout avatarContainer, @NonNull View deleteAccount, @NonNull View editPhone, @NonNull View editEmail, @NonNull View changePassword, @NonNull View notifications, @NonNull MaterialButton close, @NonNull View profileSave, @NonNull TextView editName, @NonNull TextView editLastName, @NonNull TextView email, @NonNull TextView phone, @NonNull com.privovik.squireui.images.SquireAvatarView avatar, @NonNull View view) {
    this.rootView = rootView;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.avatarContainer = avatarContainer;
    this.deleteAccount = deleteAccount;
    this.editPhone = editPhone;
    this.editEmail = editEmail;
    this.changePassword = changePassword;
    this.notifications = notifications;
    this.close = close;
    this.profileSave = profileSave;
    this.editName = editName;
    this.editLastName = editLastName;
    this.email = email;
    this.phone = phone;
    this.avatar = avatar;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root's layout params are not resolved, and the
    // caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's root even when
    // a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.rib_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibProfileBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it identifies exactly the view that was not
    // found.
    int id;
    // Any break leaves this block without returning and goes straight to the exception below.
    missingId: {
      id = R.id.firstNameInput;
      TextView firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      TextView lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      // The generic lookup casts to FrameLayout on assignment; a mismatched type throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      View deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.editPhone;
      View editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editEmail;
      View editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.changePassword;
      View changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.notifications;
      View notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      // Uses the id close, which is also the id looked up for the close button in the recurring
      // selection and required information layouts.
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.profileSave;
      View profileSave = ViewBindings.findChildViewById(rootView, id);
      if (profileSave == null) {
        break missingId;
      }

      id = R.id.editName;
      TextView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      TextView editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.avatar;

      // Cast to SquireAvatarView on assignment; any other view type under this id throws
      // ClassCastException.
      com.privovik.squireui.images.SquireAvatarView avatar = ViewBindings.findChildViewById(rootView, id);

      if (avatar == null) {

        break missingId;

      }

      id = R.id.view;

      // Last lookup; if every earlier view exists but this one is absent, the message ends in
      // id/view.
      View view = ViewBindings.findChildViewById(rootView, id);

      if (view == null) {

        break missingId;

      }


      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new RibProfileBinding((FrameLayout) rootView, firstNameInput, lastNameInput, avatarContainer, deleteAccount, editPhone, editEmail, changePassword, notifications, close, profileSave, editName, editLastName, email, phone, avatar, view);
    }
    // Only the first absent id is reported; for example, if editPhone and email are both missing,
    // the message names editPhone, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
