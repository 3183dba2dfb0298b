/*
 * Holds typed references to the views of one appointment list row: a shimmer container, the barber
 * avatar and name, the shop name, date, price, tip and a status label. Both inflate overloads end
 * in bind, which looks up each child by ID in a fixed order. bind builds the binding only when all
 * eight are present; otherwise it throws a NullPointerException naming the first missing ID. The
 * root is cast to FrameLayout, so bind only accepts a view of that type.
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
import com.privovik.squireui.indicators.SquireShimmerLayout;

/** View binding of res/layout/item_appointment_list_appointment.xml. */
public final class ItemAppointmentListAppointmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquireShimmerLayout shimmer;


  @NonNull

  public final com.privovik.squireui.images.SquireAvatarView barberAvatar;



  @NonNull


  public final android.widget.TextView barberName;




  @NonNull



  public final android.widget.TextView shopName;





  @NonNull




  public final android.widget.TextView date;






  @NonNull





  public final android.widget.TextView price;







  @NonNull






  public final android.widget.TextView tip;








  @NonNull







  public final android.widget.TextView statusLabel;

  public ItemAppointmentListAppointmentBinding(@NonNull FrameLayout rootView, @NonNull SquireShimmerLayout shimmer, @NonNull com.privovik.squireui.images.SquireAvatarView barberAvatar, @NonNull android.widget.TextView barberName, @NonNull android.widget.TextView shopName, @NonNull android.widget.TextView date, @NonNull android.widget.TextView price, @NonNull android.widget.TextView tip, @NonNull android.widget.TextView statusLabel) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.barberAvatar = barberAvatar;
    this.barberName = barberName;
    this.shopName = shopName;
    this.date = date;
    this.price = price;
    this.tip = tip;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentListAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentListAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the root take its layout params from
    // parent. Attachment, if requested, happens through addView, so the binding still wraps the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_appointment_list_appointment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentListAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just
    // searched, so control skips the constructor and falls to the error path below. If shimmer
    // through shopName are found and date is missing, the message names R.id.date.
    missingId: {
      id = R.id.shimmer;
      SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.barberAvatar;

      com.privovik.squireui.images.SquireAvatarView barberAvatar = ViewBindings.findChildViewById(rootView, id);

      if (barberAvatar == null) {

        break missingId;

      }

      id = R.id.barberName;

      android.widget.TextView barberName = ViewBindings.findChildViewById(rootView, id);

      if (barberName == null) {

        break missingId;

      }

      id = R.id.shopName;

      android.widget.TextView shopName = ViewBindings.findChildViewById(rootView, id);

      if (shopName == null) {

        break missingId;

      }

      id = R.id.date;

      android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);

      if (date == null) {

        break missingId;

      }

      id = R.id.price;

      android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);

      if (price == null) {

        break missingId;

      }

      id = R.id.tip;

      android.widget.TextView tip = ViewBindings.findChildViewById(rootView, id);

      if (tip == null) {

        break missingId;

      }

      id = R.id.statusLabel;

      android.widget.TextView statusLabel = ViewBindings.findChildViewById(rootView, id);

      if (statusLabel == null) {

        break missingId;

      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a FrameLayout.
      return new ItemAppointmentListAppointmentBinding((FrameLayout) rootView, shimmer, barberAvatar, barberName, shopName, date, price, tip, statusLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
