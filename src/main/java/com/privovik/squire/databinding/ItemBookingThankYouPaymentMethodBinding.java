/*
 * Wraps one inflated FrameLayout item and exposes three of its children as typed fields. Both
 * inflate paths end in bind, which looks up each child below the root, throws a
 * NullPointerException naming the first missing identifier, and otherwise builds the object. No
 * state is kept beyond these view references.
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

/** View binding of res/layout/item_booking_thank_you_payment_method.xml. */
public final class ItemBookingThankYouPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView status;

  public ItemBookingThankYouPaymentMethodBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull ImageView icon, @NonNull TextView status) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingThankYouPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingThankYouPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; adding it afterwards requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_booking_thank_you_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingThankYouPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Order is title, icon, status; if title is found and icon is not, id stays R.id.icon and
    // status is never searched.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemBookingThankYouPaymentMethodBinding((FrameLayout) rootView, title, icon, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
