/*
 * Binds the fragment_booking_cart_v2 layout. Either inflate overload inflates the resource and
 * passes its root to bind. bind looks up every required descendant by ID and hands them to the
 * constructor, and it can also be called on a view inflated elsewhere. Each view it finds becomes
 * a public final field, so an instance is a fixed set of references into one view tree and holds
 * no other state. Four fields are not views but nested bindings, each built from an included
 * sub-layout by that binding class's own bind method. If any required view is absent, bind throws
 * instead of returning a partial binding, so no field of an instance built by bind is null.
 */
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.privovik.squire.screens.booking_flow_v3.cart.v2.view.BookingCartV2BackgroundView;
import androidx.constraintlayout.motion.widget.MotionLayout;

/** View binding of res/layout/fragment_booking_cart_v2.xml. */
public final class FragmentBookingCartV2Binding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout only after all lookups succeed, so a root of another
   * type fails with ClassCastException rather than with the missing-view error; the field is
   * private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout tipChangeContainer;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * This is a nested binding, not a view: bind finds the included view by its ID and wraps it with
   * ItemBookingCartV2AddGuestBinding.bind, so the banner's children are reached through this
   * object.
   */
  @NonNull
  public final ItemBookingCartV2AddGuestBinding addGuestBanner;

  @NonNull
  public final TextView apptsCount;

  @NonNull
  public final com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView nestedScrollView;

  @NonNull
  public final MotionLayout motionLayoutFooter;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final BookingCartV2BackgroundView cartBackground;

  @NonNull
  public final FrameLayout deleteCartContainer;

  @NonNull
  public final View headerBackground;

  /**
   * closeCart, headerBackground and the three button fields below are typed as plain View, so
   * callers get only View methods on them without a cast.
   */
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
  public final MotionLayout motionLayoutFooterButton;

  /**
   * tipInfoContainer and timeContainer share one row binding type, but each wraps a different
   * included view found by its own ID, so they are independent instances.
   */
  @NonNull
  public final ItemBookingCartV2RowTitleValueBinding tipInfoContainer;


  @NonNull

  public final android.widget.TextView shopName;



  @NonNull


  public final android.widget.TextView minimizedPrice;




  @NonNull



  public final android.widget.TextView totalPrice;





  @NonNull




  public final android.widget.LinearLayout apptsContainer;

  @NonNull
  public final ItemBookingCartV2AddGuestLimitReachedBinding addGuestBannerLimitReached;

  @NonNull
  public final ItemBookingCartV2RowTitleValueBinding timeContainer;

  @NonNull
  public final FrameLayout topInsets;

  @NonNull
  public final FrameLayout bottomInsets;

  @NonNull
  public final TextView motionLayoutFooterText;

  /**
   * The constructor only stores the references and checks nothing, so the NonNull contract holds
   * only because bind reaches this call after every lookup has succeeded.
   */
  public FragmentBookingCartV2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout tipChangeContainer, @NonNull MaterialButton confirmButton, @NonNull ItemBookingCartV2AddGuestBinding addGuestBanner, @NonNull TextView apptsCount, @NonNull com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView nestedScrollView, @NonNull MotionLayout motionLayoutFooter, @NonNull FrameLayout buttonsContainer, @NonNull BookingCartV2BackgroundView cartBackground, @NonNull FrameLayout deleteCartContainer, @NonNull View headerBackground, @NonNull View closeCart, @NonNull View buttonChooseTime, @NonNull View buttonNextAvailableTime, @NonNull View buttonImDone, @NonNull com.privovik.squireui.buttons.PrimaryButton buttonToPayment, @NonNull androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutScrollable, @NonNull androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutHeader, @NonNull MotionLayout motionLayoutFooterButton, @NonNull ItemBookingCartV2RowTitleValueBinding tipInfoContainer, @NonNull android.widget.TextView shopName, @NonNull android.widget.TextView minimizedPrice, @NonNull android.widget.TextView totalPrice, @NonNull android.widget.LinearLayout apptsContainer, @NonNull ItemBookingCartV2AddGuestLimitReachedBinding addGuestBannerLimitReached, @NonNull ItemBookingCartV2RowTitleValueBinding timeContainer, @NonNull FrameLayout topInsets, @NonNull FrameLayout bottomInsets, @NonNull TextView motionLayoutFooterText) {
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
    this.shopName = shopName;
    this.minimizedPrice = minimizedPrice;
    this.totalPrice = totalPrice;
    this.apptsContainer = apptsContainer;
    this.addGuestBannerLimitReached = addGuestBannerLimitReached;
    this.timeContainer = timeContainer;
    this.topInsets = topInsets;
    this.bottomInsets = bottomInsets;
    this.motionLayoutFooterText = motionLayoutFooterText;
  }

  /**
   * Returns the FrameLayout that was passed to bind; this is the ViewBinding entry point callers
   * use to get the whole tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not turned into LayoutParams, and the
   * view is left detached for the caller to add.
   */
  @NonNull
  public static FragmentBookingCartV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingCartV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build LayoutParams suited to the
    // parent's type without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_booking_cart_v2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingCartV2Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // lookup that failed, which the error message then reports.
    int id;
    // Each lookup below sets id first and breaks out on null, so the first missing view in this
    // order is the one reported and later views are not checked. For example, if confirmButton is
    // absent, id equals R.id.confirmButton at the break and the message names that resource, even
    // if other views are also missing.
    missingId: {
      id = R.id.tipChangeContainer;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // The result is cast to the declared type at this assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
      LinearLayout tipChangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipChangeContainer == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.addGuestBanner;
      // The included layout is looked up as a plain View first, so the null check can report this
      // ID before the nested binding is built from it.
      View addGuestBannerView = ViewBindings.findChildViewById(rootView, id);
      if (addGuestBannerView == null) {
        break missingId;
      }
      // The nested binding is built from the included view found above, so its fields are reached
      // through addGuestBanner rather than directly on this class.
      ItemBookingCartV2AddGuestBinding addGuestBanner = ItemBookingCartV2AddGuestBinding.bind(addGuestBannerView);

      id = R.id.apptsCount;
      TextView apptsCount = ViewBindings.findChildViewById(rootView, id);
      if (apptsCount == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.motionLayoutFooter;
      MotionLayout motionLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutFooter == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cartBackground;
      BookingCartV2BackgroundView cartBackground = ViewBindings.findChildViewById(rootView, id);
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
      MotionLayout motionLayoutFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutFooterButton == null) {
        break missingId;
      }

      id = R.id.tipInfoContainer;
      View tipInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tipInfoContainerView == null) {
        break missingId;
      }
      // The tip row follows the same pattern; the same row binding type is used again below for
      // timeContainer with a different included view.
      ItemBookingCartV2RowTitleValueBinding tipInfoContainer = ItemBookingCartV2RowTitleValueBinding.bind(tipInfoContainerView);

      id = R.id.shopName;

      android.widget.TextView shopName = ViewBindings.findChildViewById(rootView, id);

      if (shopName == null) {

        break missingId;

      }

      id = R.id.minimizedPrice;

      android.widget.TextView minimizedPrice = ViewBindings.findChildViewById(rootView, id);

      if (minimizedPrice == null) {

        break missingId;

      }

      id = R.id.totalPrice;

      android.widget.TextView totalPrice = ViewBindings.findChildViewById(rootView, id);

      if (totalPrice == null) {

        break missingId;

      }

      id = R.id.apptsContainer;

      android.widget.LinearLayout apptsContainer = ViewBindings.findChildViewById(rootView, id);

      if (apptsContainer == null) {

        break missingId;

      }

      id = R.id.addGuestBannerLimitReached;

      View addGuestBannerLimitReachedView = ViewBindings.findChildViewById(rootView, id);

      if (addGuestBannerLimitReachedView == null) {

        break missingId;

      }

      // The limit-reached banner has its own binding class, distinct from the one used for
      // addGuestBanner.
      ItemBookingCartV2AddGuestLimitReachedBinding addGuestBannerLimitReached = ItemBookingCartV2AddGuestLimitReachedBinding.bind(addGuestBannerLimitReachedView);


      id = R.id.timeContainer;


      View timeContainerView = ViewBindings.findChildViewById(rootView, id);


      if (timeContainerView == null) {


        break missingId;


      }


      // Built from the view found by R.id.timeContainer, so this and tipInfoContainer are separate
      // instances of one binding type over different views.
      ItemBookingCartV2RowTitleValueBinding timeContainer = ItemBookingCartV2RowTitleValueBinding.bind(timeContainerView);



      id = R.id.topInsets;



      FrameLayout topInsets = ViewBindings.findChildViewById(rootView, id);



      if (topInsets == null) {



        break missingId;



      }




      id = R.id.bottomInsets;




      FrameLayout bottomInsets = ViewBindings.findChildViewById(rootView, id);




      if (bottomInsets == null) {




        break missingId;




      }





      id = R.id.motionLayoutFooterText;





      TextView motionLayoutFooterText = ViewBindings.findChildViewById(rootView, id);





      if (motionLayoutFooterText == null) {





        break missingId;





      }






      // Reached only when every lookup above succeeded, so all constructor arguments are non-null;
      // the root cast happens here, last.
      return new FragmentBookingCartV2Binding((FrameLayout) rootView, tipChangeContainer, confirmButton, addGuestBanner, apptsCount, nestedScrollView, motionLayoutFooter, buttonsContainer, cartBackground, deleteCartContainer, headerBackground, closeCart, buttonChooseTime, buttonNextAvailableTime, buttonImDone, buttonToPayment, motionLayoutScrollable, motionLayoutHeader, motionLayoutFooterButton, tipInfoContainer, shopName, minimizedPrice, totalPrice, apptsContainer, addGuestBannerLimitReached, timeContainer, topInsets, bottomInsets, motionLayoutFooterText);
    }
    // Converts the numeric ID left in id into its resource name in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so binding an incomplete tree fails at once and names the
    // missing view, rather than leaving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
