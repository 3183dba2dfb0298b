/*
 * Wraps one inflated item whose root is a FrameLayout and exposes four of its child views as
 * public final fields. inflate creates the tree and delegates to bind, which finds every child by
 * ID, throws a NullPointerException for the first one absent, and otherwise builds the object
 * through the constructor.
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

/** View binding of res/layout/item_booking_confirm_payment_method.xml. */
public final class ItemBookingConfirmPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView title;

  public ItemBookingConfirmPaymentMethodBinding(@NonNull FrameLayout rootView, @NonNull View edit, @NonNull ImageView icon, @NonNull ImageView checkmark, @NonNull TextView title) {
    this.rootView = rootView;
    this.edit = edit;
    this.icon = icon;
    this.checkmark = checkmark;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingConfirmPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingConfirmPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_confirm_payment_method, parent, false);
    // The root is added by hand because inflation ran with attachToRoot false; a null parent here
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingConfirmPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id at the first missing identifier, so only
    // that one is reported even if several are absent.
    missingId: {
      id = R.id.edit;
      View edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException for a
      // non-FrameLayout root.
      return new ItemBookingConfirmPaymentMethodBinding((FrameLayout) rootView, edit, icon, checkmark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
