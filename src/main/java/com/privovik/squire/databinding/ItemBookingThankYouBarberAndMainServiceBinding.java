/*
 * Binds six child views of an inflated FrameLayout item to typed public fields. inflate creates
 * the tree and hands its root to bind. bind searches below the root for each child in declaration
 * order, leaves the labeled block at the first absent one and throws a NullPointerException naming
 * it, and only when all are found calls the constructor.
 */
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
import android.widget.TextView;

/** View binding of res/layout/item_booking_thank_you_barber_and_main_service.xml. */
public final class ItemBookingThankYouBarberAndMainServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById is generic, so the result is cast on assignment: a view of an unrelated type
   * under this ID throws ClassCastException rather than returning null.
   */
  @NonNull
  public final com.privovik.squireui.images.SquireAvatarView barberAvatar;

  @NonNull
  public final ImageView avatarForAnyBarber;

  @NonNull
  public final TextView barberName;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView servicePrice;

  public ItemBookingThankYouBarberAndMainServiceBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.images.SquireAvatarView barberAvatar, @NonNull ImageView avatarForAnyBarber, @NonNull TextView barberName, @NonNull TextView serviceName, @NonNull TextView totalPrice, @NonNull TextView servicePrice) {
    this.rootView = rootView;
    this.barberAvatar = barberAvatar;
    this.avatarForAnyBarber = avatarForAnyBarber;
    this.barberName = barberName;
    this.serviceName = serviceName;
    this.totalPrice = totalPrice;
    this.servicePrice = servicePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingThankYouBarberAndMainServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from its XML until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingThankYouBarberAndMainServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; adding it to parent
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_booking_thank_you_barber_and_main_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingThankYouBarberAndMainServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on any break it names the child that failed; with
    // the first five found and servicePrice absent, the message names R.id.servicePrice.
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

      // The blank lines in the following steps carry no meaning; each step is still assign id,
      // look up, break on null.
      id = R.id.barberName;

      TextView barberName = ViewBindings.findChildViewById(rootView, id);

      if (barberName == null) {

        break missingId;

      }


      id = R.id.serviceName;


      TextView serviceName = ViewBindings.findChildViewById(rootView, id);


      if (serviceName == null) {


        break missingId;


      }



      id = R.id.totalPrice;



      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);



      if (totalPrice == null) {



        break missingId;



      }




      id = R.id.servicePrice;




      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);




      if (servicePrice == null) {




        break missingId;




      }





      // The cast fails with ClassCastException when the root is not a FrameLayout.
      return new ItemBookingThankYouBarberAndMainServiceBinding((FrameLayout) rootView, barberAvatar, avatarForAnyBarber, barberName, serviceName, totalPrice, servicePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
