/*
 * Binds the views of the custom tip item to typed fields: a percentage label, an AppCompatEditText
 * input, a confirm button, a currency label and a title. inflate puts the layout's views straight
 * into the given parent and binds the parent itself, so the parent becomes the binding's root.
 * bind searches below whatever view it gets and throws a NullPointerException naming the first of
 * the five IDs it cannot find.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import androidx.appcompat.widget.AppCompatEditText;

/** View binding of res/layout/item_booking_cart_tip_custom.xml. */
public final class ItemBookingCartTipCustomBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout because it is whatever view was passed to bind,
   * which is the parent when reached through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView title;

  public ItemBookingCartTipCustomBinding(@NonNull View rootView, @NonNull TextView percentage, @NonNull AppCompatEditText input, @NonNull MaterialButton confirm, @NonNull TextView currency, @NonNull TextView title) {
    this.rootView = rootView;
    this.percentage = percentage;
    this.input = input;
    this.confirm = confirm;
    this.currency = currency;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingCartTipCustomBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", since the layout is
    // inflated into parent and parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so each call adds this layout's views to it.
    inflater.inflate(R.layout.item_booking_cart_tip_custom, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemBookingCartTipCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBookingCartTipCustomBinding(rootView, percentage, input, confirm, currency, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
