package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_booking_cart_v2.xml. */
public final class FragmentBookingCartV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tipChangeContainer;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final View addGuestBanner;

  @NonNull
  public final View apptsCount;

  @NonNull
  public final com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView nestedScrollView;

  @NonNull
  public final View motionLayoutFooter;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final View cartBackground;

  @NonNull
  public final FrameLayout deleteCartContainer;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final View closeCart;

  @NonNull
  public final View buttonChooseTime;

  @NonNull
  public final View buttonNextAvailableTime;

  @NonNull
  public final View buttonImDone;

  @NonNull
  public final com.privovik.squireui.buttons.PrimaryButton buttonToPayment;

  @NonNull
  public final androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutScrollable;

  @NonNull
  public final androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutHeader;

  @NonNull
  public final MaterialButton motionLayoutFooterButton;

  @NonNull
  public final FrameLayout tipInfoContainer;

  public FragmentBookingCartV2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout tipChangeContainer, @NonNull MaterialButton confirmButton, @NonNull View addGuestBanner, @NonNull View apptsCount, @NonNull com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView nestedScrollView, @NonNull View motionLayoutFooter, @NonNull FrameLayout buttonsContainer, @NonNull View cartBackground, @NonNull FrameLayout deleteCartContainer, @NonNull View headerBackground, @NonNull View closeCart, @NonNull View buttonChooseTime, @NonNull View buttonNextAvailableTime, @NonNull View buttonImDone, @NonNull com.privovik.squireui.buttons.PrimaryButton buttonToPayment, @NonNull androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutScrollable, @NonNull androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutHeader, @NonNull MaterialButton motionLayoutFooterButton, @NonNull FrameLayout tipInfoContainer) {
    this.rootView = rootView;
    this.tipChangeContainer = tipChangeContainer;
    this.confirmButton = confirmButton;
    this.addGuestBanner = addGuestBanner;
    this.apptsCount = apptsCount;
    this.nestedScrollView = nestedScrollView;
    this.motionLayoutFooter = motionLayoutFooter;
    this.buttonsContainer = buttonsContainer;
    this.cartBackground = cartBackground;
    this.deleteCartContainer = deleteCartContainer;
    this.headerBackground = headerBackground;
    this.closeCart = closeCart;
    this.buttonChooseTime = buttonChooseTime;
    this.buttonNextAvailableTime = buttonNextAvailableTime;
    this.buttonImDone = buttonImDone;
    this.buttonToPayment = buttonToPayment;
    this.motionLayoutScrollable = motionLayoutScrollable;
    this.motionLayoutHeader = motionLayoutHeader;
    this.motionLayoutFooterButton = motionLayoutFooterButton;
    this.tipInfoContainer = tipInfoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingCartV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingCartV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_cart_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingCartV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tipChangeContainer;
      FrameLayout tipChangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipChangeContainer == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.addGuestBanner;
      View addGuestBanner = ViewBindings.findChildViewById(rootView, id);
      if (addGuestBanner == null) {
        break missingId;
      }

      id = R.id.apptsCount;
      View apptsCount = ViewBindings.findChildViewById(rootView, id);
      if (apptsCount == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.motionLayoutFooter;
      View motionLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutFooter == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cartBackground;
      View cartBackground = ViewBindings.findChildViewById(rootView, id);
      if (cartBackground == null) {
        break missingId;
      }

      id = R.id.deleteCartContainer;
      FrameLayout deleteCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteCartContainer == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.closeCart;
      View closeCart = ViewBindings.findChildViewById(rootView, id);
      if (closeCart == null) {
        break missingId;
      }

      id = R.id.buttonChooseTime;
      View buttonChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseTime == null) {
        break missingId;
      }

      id = R.id.buttonNextAvailableTime;
      View buttonNextAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextAvailableTime == null) {
        break missingId;
      }

      id = R.id.buttonImDone;
      View buttonImDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonImDone == null) {
        break missingId;
      }

      id = R.id.buttonToPayment;
      com.privovik.squireui.buttons.PrimaryButton buttonToPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonToPayment == null) {
        break missingId;
      }

      id = R.id.motionLayoutScrollable;
      androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutScrollable = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutScrollable == null) {
        break missingId;
      }

      id = R.id.motionLayoutHeader;
      androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutHeader == null) {
        break missingId;
      }

      id = R.id.motionLayoutFooterButton;
      MaterialButton motionLayoutFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutFooterButton == null) {
        break missingId;
      }

      id = R.id.tipInfoContainer;
      FrameLayout tipInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipInfoContainer == null) {
        break missingId;
      }

      return new FragmentBookingCartV2Binding((FrameLayout) rootView, tipChangeContainer, confirmButton, addGuestBanner, apptsCount, nestedScrollView, motionLayoutFooter, buttonsContainer, cartBackground, deleteCartContainer, headerBackground, closeCart, buttonChooseTime, buttonNextAvailableTime, buttonImDone, buttonToPayment, motionLayoutScrollable, motionLayoutHeader, motionLayoutFooterButton, tipInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
