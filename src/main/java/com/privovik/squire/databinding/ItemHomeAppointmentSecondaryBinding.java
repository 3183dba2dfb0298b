/*
 * Exposes eight child views of an inflated FrameLayout item as typed public fields. The inflate
 * methods create the tree and pass its root to bind, which finds each child below the root in a
 * fixed order. A missing child ends the search with a NullPointerException naming it; otherwise
 * the constructor stores all eight. The identifiers and their order match
 * ItemHomeAppointmentPrimaryBinding, so the same filling code shape works for both.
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
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.images.SquireAvatarView;

/** View binding of res/layout/item_home_appointment_secondary.xml. */
public final class ItemHomeAppointmentSecondaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a TextView or subclass at this ID, since the generic lookup casts its result on
   * assignment.
   */
  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView barberName;

  /**
   * A view of an unrelated type under this ID makes the assignment throw ClassCastException rather
   * than yield null.
   */
  @NonNull
  public final SquireAvatarView barberAvatar;

  @NonNull
  public final TextView addressAsPhotoPlaceholder;

  @NonNull
  public final ImageView shopPhoto;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final TextView text;

  public ItemHomeAppointmentSecondaryBinding(@NonNull FrameLayout rootView, @NonNull TextView actionBtn, @NonNull TextView shopName, @NonNull TextView barberName, @NonNull SquireAvatarView barberAvatar, @NonNull TextView addressAsPhotoPlaceholder, @NonNull ImageView shopPhoto, @NonNull TextView appointmentTime, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.shopName = shopName;
    this.barberName = barberName;
    this.barberAvatar = barberAvatar;
    this.addressAsPhotoPlaceholder = addressAsPhotoPlaceholder;
    this.shopPhoto = shopPhoto;
    this.appointmentTime = appointmentTime;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppointmentSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from its XML attributes until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppointmentSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the item root; attaching happens next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_appointment_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppointmentSecondaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first; if actionBtn and shopName resolve but barberName does not,
    // the block is left with id equal to R.id.barberName and the remaining five are never
    // searched.
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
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

      id = R.id.barberAvatar;
      SquireAvatarView barberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (barberAvatar == null) {
        break missingId;
      }

      id = R.id.addressAsPhotoPlaceholder;
      TextView addressAsPhotoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (addressAsPhotoPlaceholder == null) {
        break missingId;
      }

      id = R.id.shopPhoto;
      ImageView shopPhoto = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoto == null) {
        break missingId;
      }

      // The snake-case identifier appointment_time maps to the camel-case field appointmentTime.
      id = R.id.appointment_time;
      TextView appointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTime == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a FrameLayout.
      return new ItemHomeAppointmentSecondaryBinding((FrameLayout) rootView, actionBtn, shopName, barberName, barberAvatar, addressAsPhotoPlaceholder, shopPhoto, appointmentTime, text);
    }
    // Only reachable through a break; the numeric identifier is turned into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
