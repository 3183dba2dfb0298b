package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.images.SquireAvatarView;

/** View binding of res/layout/cell_appointment.xml. */
public final class CellAppointmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView locationPhoto;

  @NonNull
  public final MaterialTextView placeholderAddress;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView barberName;

  @NonNull
  public final SquireAvatarView avatar;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final ImageView recurringIcon;

  @NonNull
  public final PrimaryButton buttonAction;

  public CellAppointmentBinding(@NonNull View rootView, @NonNull ImageView locationPhoto, @NonNull MaterialTextView placeholderAddress, @NonNull TextView shopName, @NonNull TextView barberName, @NonNull SquireAvatarView avatar, @NonNull TextView appointmentTime, @NonNull ImageView recurringIcon, @NonNull PrimaryButton buttonAction) {
    this.rootView = rootView;
    this.locationPhoto = locationPhoto;
    this.placeholderAddress = placeholderAddress;
    this.shopName = shopName;
    this.barberName = barberName;
    this.avatar = avatar;
    this.appointmentTime = appointmentTime;
    this.recurringIcon = recurringIcon;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAppointmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cell_appointment, parent);
    return bind(parent);
  }

  @NonNull
  public static CellAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_photo;
      ImageView locationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (locationPhoto == null) {
        break missingId;
      }

      id = R.id.placeholder_address;
      MaterialTextView placeholderAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAddress == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.barberName;
      TextView barberName = ViewBindings.findChildViewById(rootView, id);
      if (barberName == null) {
        break missingId;
      }

      id = R.id.avatar;
      SquireAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.appointment_time;
      TextView appointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTime == null) {
        break missingId;
      }

      id = R.id.recurringIcon;
      ImageView recurringIcon = ViewBindings.findChildViewById(rootView, id);
      if (recurringIcon == null) {
        break missingId;
      }

      id = R.id.button_action;
      PrimaryButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      return new CellAppointmentBinding(rootView, locationPhoto, placeholderAddress, shopName, barberName, avatar, appointmentTime, recurringIcon, buttonAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
