/*
 * Binds a predefined tip option: a MaterialCardView root holding a percentage text view. bind
 * requires that single child and returns a binding around the cast root.
 */
package com.privovik.squire.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ItemBookingCartTipPredefinedBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView percentage;

  public ItemBookingCartTipPredefinedBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView percentage) {
    this.rootView = rootView;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public final MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingCartTipPredefinedBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path below can name it; with only one child, a failure
    // always reports R.id.percentage.
    int id;
    missingId: {
      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemBookingCartTipPredefinedBinding((MaterialCardView) rootView, percentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    public static ItemBookingCartTipPredefinedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBookingCartTipPredefinedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_cart_tip_predefined, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
