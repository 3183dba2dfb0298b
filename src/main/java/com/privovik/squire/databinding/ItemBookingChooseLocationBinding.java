/*
 * Binds one shop location row for the booking location choice: an info container, address, alias,
 * directions view, distance, name and thumbnail. inflate builds the row from its layout,
 * optionally adds it to a parent, and passes the root to bind, which finds each of the seven
 * children by ID. The binding is built only when all are present; otherwise a NullPointerException
 * reports the first missing ID in lookup order.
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

/** View binding of res/layout/item_booking_choose_location.xml. */
public final class ItemBookingChooseLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * locationInfo and shopDirections are exposed as plain View, so only View operations such as
   * listeners or visibility apply without a cast.
   */
  @NonNull
  public final android.view.View locationInfo;

  @NonNull
  public final android.widget.TextView shopAddress;

  @NonNull
  public final android.widget.TextView shopAlias;

  @NonNull
  public final android.view.View shopDirections;

  @NonNull
  public final android.widget.TextView shopDistance;

  @NonNull
  public final android.widget.TextView shopName;

  @NonNull
  public final android.widget.ImageView shopThumbnail;

  public ItemBookingChooseLocationBinding(@NonNull FrameLayout rootView, @NonNull android.view.View locationInfo, @NonNull android.widget.TextView shopAddress, @NonNull android.widget.TextView shopAlias, @NonNull android.view.View shopDirections, @NonNull android.widget.TextView shopDistance, @NonNull android.widget.TextView shopName, @NonNull android.widget.ImageView shopThumbnail) {
    this.rootView = rootView;
    this.locationInfo = locationInfo;
    this.shopAddress = shopAddress;
    this.shopAlias = shopAlias;
    this.shopDirections = shopDirections;
    this.shopDistance = shopDistance;
    this.shopName = shopName;
    this.shopThumbnail = shopThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingChooseLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the inflater never attaches, which leaves attachment to
    // the check below.
    View root = inflater.inflate(R.layout.item_booking_choose_location, parent, false);
    // Requires a non-null parent when true; with the one-argument inflate it is always false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingChooseLocationBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor; id then holds the ID searched last,
    // for instance R.id.shopDistance if the first four lookups succeeded.
    missingId: {
      id = R.id.locationInfo;
      android.view.View locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      android.widget.TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shopAlias;
      android.widget.TextView shopAlias = ViewBindings.findChildViewById(rootView, id);
      if (shopAlias == null) {
        break missingId;
      }

      id = R.id.shopDirections;
      android.view.View shopDirections = ViewBindings.findChildViewById(rootView, id);
      if (shopDirections == null) {
        break missingId;
      }

      id = R.id.shopDistance;
      android.widget.TextView shopDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopDistance == null) {
        break missingId;
      }

      id = R.id.shopName;
      android.widget.TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shopThumbnail;
      android.widget.ImageView shopThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (shopThumbnail == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's declared type; any other root type throws
      // ClassCastException.
      return new ItemBookingChooseLocationBinding((FrameLayout) rootView, locationInfo, shopAddress, shopAlias, shopDirections, shopDistance, shopName, shopThumbnail);
    }
    // The message is built from the resource name, so it shows the ID's name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
