/*
 * Binds one appointment entry of the booking cart: a barber name, two avatar views, a subtotal
 * price, the main service name and price, and a LinearLayout for add-ons. The layout is inflated
 * into a caller-supplied parent, which then serves as the root. bind resolves all seven children
 * by ID in declaration order before constructing the binding. Any missing child makes bind throw a
 * NullPointerException naming that ID, so no binding exists with a null field.
 */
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
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.LinearLayout;

/** View binding of res/layout/item_booking_cart_v2_appointment.xml. */
public final class ItemBookingCartV2AppointmentBinding implements ViewBinding {
  /**
   * Whatever view bind received; through inflate this is the parent ViewGroup, not a node from the
   * layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView apptBarberName;

  @NonNull
  public final ImageView apptAvatarForAnyBarber;

  /**
   * Both this avatar view and apptAvatarForAnyBarber must exist in the layout; bind treats neither
   * as optional.
   */
  @NonNull
  public final com.privovik.squireui.images.SquireAvatarView apptAvatarForBarber;

  @NonNull
  public final TextView apptSubtotalPrice;

  @NonNull
  public final TextView apptMainServiceName;

  @NonNull
  public final TextView apptMainServicePrice;

  /**
   * bind checks only that this container exists, not what children it holds.
   */
  @NonNull
  public final LinearLayout apptServicesAddons;

  public ItemBookingCartV2AppointmentBinding(@NonNull View rootView, @NonNull TextView apptBarberName, @NonNull ImageView apptAvatarForAnyBarber, @NonNull com.privovik.squireui.images.SquireAvatarView apptAvatarForBarber, @NonNull TextView apptSubtotalPrice, @NonNull TextView apptMainServiceName, @NonNull TextView apptMainServicePrice, @NonNull LinearLayout apptServicesAddons) {
    this.rootView = rootView;
    this.apptBarberName = apptBarberName;
    this.apptAvatarForAnyBarber = apptAvatarForAnyBarber;
    this.apptAvatarForBarber = apptAvatarForBarber;
    this.apptSubtotalPrice = apptSubtotalPrice;
    this.apptMainServiceName = apptMainServiceName;
    this.apptMainServicePrice = apptMainServicePrice;
    this.apptServicesAddons = apptServicesAddons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingCartV2AppointmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with message "parent"
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent immediately; calling inflate twice on one parent adds
    // them twice.
    inflater.inflate(R.layout.item_booking_cart_v2_appointment, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemBookingCartV2AppointmentBinding bind(@NonNull View rootView) {
    // id records the ID of the current lookup; after a break it identifies the first missing view,
    // for example apptSubtotalPrice if only the first three were found.
    int id;
    missingId: {
      id = R.id.apptBarberName;
      TextView apptBarberName = ViewBindings.findChildViewById(rootView, id);
      if (apptBarberName == null) {
        break missingId;
      }

      id = R.id.apptAvatarForAnyBarber;
      ImageView apptAvatarForAnyBarber = ViewBindings.findChildViewById(rootView, id);
      if (apptAvatarForAnyBarber == null) {
        break missingId;
      }

      id = R.id.apptAvatarForBarber;
      com.privovik.squireui.images.SquireAvatarView apptAvatarForBarber = ViewBindings.findChildViewById(rootView, id);
      if (apptAvatarForBarber == null) {
        break missingId;
      }

      id = R.id.apptSubtotalPrice;
      TextView apptSubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (apptSubtotalPrice == null) {
        break missingId;
      }

      id = R.id.apptMainServiceName;
      TextView apptMainServiceName = ViewBindings.findChildViewById(rootView, id);
      if (apptMainServiceName == null) {
        break missingId;
      }

      id = R.id.apptMainServicePrice;
      TextView apptMainServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (apptMainServicePrice == null) {
        break missingId;
      }

      id = R.id.apptServicesAddons;
      LinearLayout apptServicesAddons = ViewBindings.findChildViewById(rootView, id);
      if (apptServicesAddons == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; no cast is needed because the root stays a
      // plain View.
      return new ItemBookingCartV2AppointmentBinding(rootView, apptBarberName, apptAvatarForAnyBarber, apptAvatarForBarber, apptSubtotalPrice, apptMainServiceName, apptMainServicePrice, apptServicesAddons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
