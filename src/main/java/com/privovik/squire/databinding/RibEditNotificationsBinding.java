/*
 * Holds the views of a notification settings screen: nine toggle-like views, one per pair of event
 * (confirm, reschedule, cancel) and channel (email, phone, push), plus a loading indicator, an
 * overlay card, a background, a close button and a save view. The inflate overloads create the
 * layout and pass it to bind. bind resolves all fourteen ids in sequence and returns a binding
 * only when each view is present, so code using the fields needs no null checks.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_edit_notifications.xml. */
public final class RibEditNotificationsBinding implements ViewBinding {
  /**
   * The FrameLayout root, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The loading indicator is a project view class; the lookup in bind fails with
   * ClassCastException if the view under this id is of another type.
   */
  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator loading;

  /**
   * The nine event and channel views are typed as plain View, so callers must cast them before
   * using any subclass methods.
   */
  @NonNull
  public final View confirmEmail;

  @NonNull
  public final View confirmPhone;

  @NonNull
  public final View confirmPush;

  @NonNull
  public final View rescheduleEmail;

  @NonNull
  public final View reschedulePhone;

  @NonNull
  public final View reschedulePush;

  @NonNull
  public final View cancelEmail;

  @NonNull
  public final View cancelPhone;

  @NonNull
  public final View cancelPush;

  @NonNull
  public final View overlayCard;

  @NonNull
  public final View background;

  /**
   * close is the only control typed as MaterialButton; save and the nine event and channel views
   * are plain View.
   */
  @NonNull
  public final MaterialButton close;

  @NonNull
  public final View save;

  /**
   * Stores fourteen view references as given. Seven are consecutive View parameters of the same
   * type, so a wrong order at a direct call would not be caught at compile time.
   */
  public RibEditNotificationsBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.indicators.ProcessingIndicator loading, @NonNull View confirmEmail, @NonNull View confirmPhone, @NonNull View confirmPush, @NonNull View rescheduleEmail, @NonNull View reschedulePhone, @NonNull View reschedulePush, @NonNull View cancelEmail, @NonNull View cancelPhone, @NonNull View cancelPush, @NonNull View overlayCard, @NonNull View background, @NonNull MaterialButton close, @NonNull View save) {
    this.rootView = rootView;
    this.loading = loading;
    this.confirmEmail = confirmEmail;
    this.confirmPhone = confirmPhone;
    this.confirmPush = confirmPush;
    this.rescheduleEmail = rescheduleEmail;
    this.reschedulePhone = reschedulePhone;
    this.reschedulePush = reschedulePush;
    this.cancelEmail = cancelEmail;
    this.cancelPhone = cancelPhone;
    this.cancelPush = cancelPush;
    this.overlayCard = overlayCard;
    this.background = background;
    this.close = close;
    this.save = save;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibEditNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach: the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibEditNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.rib_edit_notifications, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibEditNotificationsBinding bind(@NonNull View rootView) {
    // Stays set to the id most recently tried, which is the one that failed whenever a break
    // happens.
    int id;
    missingId: {
      // Lookups follow the field order; the first id that resolves to no view decides the error,
      // even if later ones are missing too.
      id = R.id.loading;
      com.privovik.squireui.indicators.ProcessingIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.confirmEmail;
      View confirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmail == null) {
        break missingId;
      }

      id = R.id.confirmPhone;
      View confirmPhone = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhone == null) {
        break missingId;
      }

      id = R.id.confirmPush;
      View confirmPush = ViewBindings.findChildViewById(rootView, id);
      if (confirmPush == null) {
        break missingId;
      }

      id = R.id.rescheduleEmail;
      View rescheduleEmail = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleEmail == null) {
        break missingId;
      }

      id = R.id.reschedulePhone;
      View reschedulePhone = ViewBindings.findChildViewById(rootView, id);
      if (reschedulePhone == null) {
        break missingId;
      }

      id = R.id.reschedulePush;
      View reschedulePush = ViewBindings.findChildViewById(rootView, id);
      if (reschedulePush == null) {
        break missingId;
      }

      id = R.id.cancelEmail;
      View cancelEmail = ViewBindings.findChildViewById(rootView, id);
      if (cancelEmail == null) {
        break missingId;
      }

      id = R.id.cancelPhone;
      View cancelPhone = ViewBindings.findChildViewById(rootView, id);
      if (cancelPhone == null) {
        break missingId;
      }

      id = R.id.cancelPush;
      View cancelPush = ViewBindings.findChildViewById(rootView, id);
      if (cancelPush == null) {
        break missingId;
      }

      id = R.id.overlayCard;
      View overlayCard = ViewBindings.findChildViewById(rootView, id);
      if (overlayCard == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Last check: if save is also found, all fourteen views exist and the binding can be built.
      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; another class throws
      // ClassCastException.
      return new RibEditNotificationsBinding((FrameLayout) rootView, loading, confirmEmail, confirmPhone, confirmPush, rescheduleEmail, reschedulePhone, reschedulePush, cancelEmail, cancelPhone, cancelPush, overlayCard, background, close, save);
    }
    // Builds the error text from the failed id's resource name; bind thus signals failure by
    // throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
