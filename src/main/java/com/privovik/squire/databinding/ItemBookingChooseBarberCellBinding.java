/*
 * Binds one cell of the barber choice list: a card view, a shimmer layout, a barber info
 * container, an avatar, a name, availability text and a lock state icon. The inflate overload
 * without a parent delegates to the three-argument form, which inflates against an optional parent
 * and passes the new root to bind. bind resolves the seven children in order. It either returns a
 * binding over a FrameLayout root or throws a NullPointerException naming the first ID not found.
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
import com.privovik.squireui.indicators.SquireShimmerLayout;

/** View binding of res/layout/item_booking_choose_barber_cell.xml. */
public final class ItemBookingChooseBarberCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on card and barberInfo without a cast.
   */
  @NonNull
  public final View card;

  @NonNull
  public final SquireShimmerLayout shimmer;

  @NonNull
  public final View barberInfo;

  @NonNull
  public final com.privovik.squireui.images.SquireAvatarView barberAvatar;

  @NonNull
  public final TextView barberName;

  @NonNull
  public final TextView textAvailability;

  @NonNull
  public final ImageView lockState;

  public ItemBookingChooseBarberCellBinding(@NonNull FrameLayout rootView, @NonNull View card, @NonNull SquireShimmerLayout shimmer, @NonNull View barberInfo, @NonNull com.privovik.squireui.images.SquireAvatarView barberAvatar, @NonNull TextView barberName, @NonNull TextView textAvailability, @NonNull ImageView lockState) {
    this.rootView = rootView;
    this.card = card;
    this.shimmer = shimmer;
    this.barberInfo = barberInfo;
    this.barberAvatar = barberAvatar;
    this.barberName = barberName;
    this.textAvailability = textAvailability;
    this.lockState = lockState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingChooseBarberCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingChooseBarberCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root is inflated without parent layout params.
    View root = inflater.inflate(R.layout.item_booking_choose_barber_cell, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingChooseBarberCellBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup; a break leaves it on the ID that failed, such as
    // R.id.textAvailability when card through barberName were found.
    int id;
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.shimmer;
      SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.barberInfo;
      View barberInfo = ViewBindings.findChildViewById(rootView, id);
      if (barberInfo == null) {
        break missingId;
      }

      id = R.id.barberAvatar;
      com.privovik.squireui.images.SquireAvatarView barberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (barberAvatar == null) {
        break missingId;
      }

      id = R.id.barberName;
      TextView barberName = ViewBindings.findChildViewById(rootView, id);
      if (barberName == null) {
        break missingId;
      }

      id = R.id.textAvailability;
      TextView textAvailability = ViewBindings.findChildViewById(rootView, id);
      if (textAvailability == null) {
        break missingId;
      }

      id = R.id.lockState;
      ImageView lockState = ViewBindings.findChildViewById(rootView, id);
      if (lockState == null) {
        break missingId;
      }

      // Casting assumes the bound root is a FrameLayout; any other type throws ClassCastException
      // here even after all seven views were found.
      return new ItemBookingChooseBarberCellBinding((FrameLayout) rootView, card, shimmer, barberInfo, barberAvatar, barberName, textAvailability, lockState);
    }
    // The numeric ID is resolved to its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
