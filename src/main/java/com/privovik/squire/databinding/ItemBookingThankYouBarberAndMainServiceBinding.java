package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_booking_thank_you_barber_and_main_service.xml. */
public final class ItemBookingThankYouBarberAndMainServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.privovik.squireui.images.SquireAvatarView barberAvatar;

  @NonNull
  public final ImageView avatarForAnyBarber;

  public ItemBookingThankYouBarberAndMainServiceBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.images.SquireAvatarView barberAvatar, @NonNull ImageView avatarForAnyBarber) {
    this.rootView = rootView;
    this.barberAvatar = barberAvatar;
    this.avatarForAnyBarber = avatarForAnyBarber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingThankYouBarberAndMainServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingThankYouBarberAndMainServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_thank_you_barber_and_main_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingThankYouBarberAndMainServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barberAvatar;
      com.privovik.squireui.images.SquireAvatarView barberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (barberAvatar == null) {
        break missingId;
      }

      id = R.id.avatarForAnyBarber;
      ImageView avatarForAnyBarber = ViewBindings.findChildViewById(rootView, id);
      if (avatarForAnyBarber == null) {
        break missingId;
      }

      return new ItemBookingThankYouBarberAndMainServiceBinding((FrameLayout) rootView, barberAvatar, avatarForAnyBarber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
