/*
 * Binds the promo code layout, which has a code input and an apply button under a FrameLayout
 * root. inflate builds the tree and passes it to bind, which needs both views present. If either
 * is missing, bind throws a NullPointerException naming its id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_booking_promo_code.xml. */
public final class FragmentBookingPromoCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * promoCodeInput is exposed as a TextView, so methods of a more specific class need a cast on
   * the caller's side.
   */
  @NonNull
  public final TextView promoCodeInput;

  @NonNull
  public final MaterialButton applyButton;

  public FragmentBookingPromoCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView promoCodeInput, @NonNull MaterialButton applyButton) {
    this.rootView = rootView;
    this.promoCodeInput = promoCodeInput;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached through addView only when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_booking_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // There are two lookups. If promoCodeInput is missing, applyButton is never looked up and the
    // message names promoCodeInput.
    missingId: {
      id = R.id.promoCodeInput;
      TextView promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      return new FragmentBookingPromoCodeBinding((FrameLayout) rootView, promoCodeInput, applyButton);
    }
    // getResourceName gives the package:id/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
