/*
 * Binds the appointment info block used in the grouped appointments time choice: a barber avatar
 * and name, a duration, an exclamation mark icon and a services label. The inflate overloads
 * produce a root view and pass it to bind, which checks all five children by ID before
 * constructing the binding. The first absent child stops the lookups and makes bind throw a
 * NullPointerException with that ID's resource name.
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

/** View binding of res/layout/item_booking_choose_time_group_appts_appt_info.xml. */
public final class ItemBookingChooseTimeGroupApptsApptInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.privovik.squireui.images.SquireAvatarView avatarForBarber;

  @NonNull
  public final android.widget.TextView barberName;

  @NonNull
  public final android.widget.TextView duration;

  /**
   * Required by bind like every other field, so the layout must contain it whatever its
   * visibility.
   */
  @NonNull
  public final android.widget.ImageView exclamationMarkIcon;

  @NonNull
  public final android.widget.TextView services;

  public ItemBookingChooseTimeGroupApptsApptInfoBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.images.SquireAvatarView avatarForBarber, @NonNull android.widget.TextView barberName, @NonNull android.widget.TextView duration, @NonNull android.widget.ImageView exclamationMarkIcon, @NonNull android.widget.TextView services) {
    this.rootView = rootView;
    this.avatarForBarber = avatarForBarber;
    this.barberName = barberName;
    this.duration = duration;
    this.exclamationMarkIcon = exclamationMarkIcon;
    this.services = services;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingChooseTimeGroupApptsApptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingChooseTimeGroupApptsApptInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params while returning
    // the root itself rather than parent.
    View root = inflater.inflate(R.layout.item_booking_choose_time_group_appts_appt_info, parent, false);
    // A true value with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingChooseTimeGroupApptsApptInfoBinding bind(@NonNull View rootView) {
    int id;
    // On each break id still holds the failed lookup, for example R.id.duration when the avatar
    // and name were found but the duration view was not.
    missingId: {
      id = R.id.avatarForBarber;
      com.privovik.squireui.images.SquireAvatarView avatarForBarber = ViewBindings.findChildViewById(rootView, id);
      if (avatarForBarber == null) {
        break missingId;
      }

      id = R.id.barberName;
      android.widget.TextView barberName = ViewBindings.findChildViewById(rootView, id);
      if (barberName == null) {
        break missingId;
      }

      id = R.id.duration;
      android.widget.TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exclamationMarkIcon;
      android.widget.ImageView exclamationMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (exclamationMarkIcon == null) {
        break missingId;
      }

      id = R.id.services;
      android.widget.TextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new ItemBookingChooseTimeGroupApptsApptInfoBinding((FrameLayout) rootView, avatarForBarber, barberName, duration, exclamationMarkIcon, services);
    }
    // The resource name lookup happens only here, after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
