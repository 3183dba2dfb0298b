/*
 * Holds typed references to the first booking cart screen. These include several MotionLayouts for
 * the scrolling sheet, header and footers, the scroll view, buttons, avatars, price and name
 * texts, containers and inset frames. Three rows, for tip info, main service and time, are held as
 * ItemBookingCartRowTitleValueBinding objects instead of raw views. inflate inflates the layout
 * detached, attaches it to the parent only when asked, and passes the root to bind. bind resolves
 * all 29 children in the constructor's order, stopping with a NullPointerException that names the
 * first id it cannot find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.LinearLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;

/** View binding of res/layout/fragment_booking_cart_v1.xml. */
public final class FragmentBookingCartV1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * motionLayoutScrollable and motionLayoutHeader share the BottomSheetMotionLayout type, while
   * the footers use plain MotionLayout.
   */
  @NonNull
  public final androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutScrollable;

  @NonNull
  public final androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutHeader;

  @NonNull
  public final MotionLayout motionLayoutFooterPrimary;

  @NonNull
  public final MotionLayout motionLayoutFooterSecondary;

  @NonNull
  public final com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView nestedScrollView;

  /**
   * buttonChooseTime, buttonNextAvailableTime and buttonImDone are typed as plain View, so the
   * layout may use any view class for them. buttonToPayment must be a TextView.
   */
  @NonNull
  public final View buttonChooseTime;

  @NonNull
  public final View buttonNextAvailableTime;

  @NonNull
  public final View buttonImDone;

  @NonNull
  public final TextView buttonToPayment;

  @NonNull
  public final TextView motionLayoutFooterText;

  @NonNull
  public final com.privovik.squireui.images.SquireAvatarView avatarForBarber;

  @NonNull
  public final ImageView avatarForAnyBarber;

  /**
   * value and percentage are typed as plain View, so this binding gives no text access to them.
   */
  @NonNull
  public final View value;

  @NonNull
  public final MotionLayout motionLayoutFooter;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final FrameLayout deleteCartContainer;

  /**
   * tipInfoContainer, mainServiceContainer and timeContainer hold nested bindings of the same row
   * layout, not the row views themselves.
   */
  @NonNull
  public final ItemBookingCartRowTitleValueBinding tipInfoContainer;

  @NonNull
  public final LinearLayout tipChangeContainer;

  @NonNull
  public final View percentage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView barberName;

  @NonNull
  public final TextView servicesCost;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final ItemBookingCartRowTitleValueBinding mainServiceContainer;

  @NonNull
  public final ItemBookingCartRowTitleValueBinding timeContainer;

  @NonNull
  public final LinearLayout otherServicesCollapsedContainer;

  @NonNull
  public final LinearLayout otherServicesExpandedContainer;

  @NonNull
  public final FrameLayout topInsets;

  @NonNull
  public final FrameLayout bottomInsets;

  /**
   * Arguments arrive in the order bind resolves them: the root first, then the 29 children. The
   * fields are only assigned here, with no checks.
   */
  public FragmentBookingCartV1Binding(@NonNull FrameLayout rootView, @NonNull androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutScrollable, @NonNull androidx.constraintlayout.motion.widget.BottomSheetMotionLayout motionLayoutHeader, @NonNull MotionLayout motionLayoutFooterPrimary, @NonNull MotionLayout motionLayoutFooterSecondary, @NonNull com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView nestedScrollView, @NonNull View buttonChooseTime, @NonNull View buttonNextAvailableTime, @NonNull View buttonImDone, @NonNull TextView buttonToPayment, @NonNull TextView motionLayoutFooterText, @NonNull com.privovik.squireui.images.SquireAvatarView avatarForBarber, @NonNull ImageView avatarForAnyBarber, @NonNull View value, @NonNull MotionLayout motionLayoutFooter, @NonNull FrameLayout buttonsContainer, @NonNull FrameLayout deleteCartContainer, @NonNull ItemBookingCartRowTitleValueBinding tipInfoContainer, @NonNull LinearLayout tipChangeContainer, @NonNull View percentage, @NonNull TextView shopName, @NonNull TextView barberName, @NonNull TextView servicesCost, @NonNull TextView totalPrice, @NonNull ItemBookingCartRowTitleValueBinding mainServiceContainer, @NonNull ItemBookingCartRowTitleValueBinding timeContainer, @NonNull LinearLayout otherServicesCollapsedContainer, @NonNull LinearLayout otherServicesExpandedContainer, @NonNull FrameLayout topInsets, @NonNull FrameLayout bottomInsets) {
    this.rootView = rootView;
    this.motionLayoutScrollable = motionLayoutScrollable;
    this.motionLayoutHeader = motionLayoutHeader;
    this.motionLayoutFooterPrimary = motionLayoutFooterPrimary;
    this.motionLayoutFooterSecondary = motionLayoutFooterSecondary;
    this.nestedScrollView = nestedScrollView;
    this.buttonChooseTime = buttonChooseTime;
    this.buttonNextAvailableTime = buttonNextAvailableTime;
    this.buttonImDone = buttonImDone;
    this.buttonToPayment = buttonToPayment;
    this.motionLayoutFooterText = motionLayoutFooterText;
    this.avatarForBarber = avatarForBarber;
    this.avatarForAnyBarber = avatarForAnyBarber;
    this.value = value;
    this.motionLayoutFooter = motionLayoutFooter;
    this.buttonsContainer = buttonsContainer;
    this.deleteCartContainer = deleteCartContainer;
    this.tipInfoContainer = tipInfoContainer;
    this.tipChangeContainer = tipChangeContainer;
    this.percentage = percentage;
    this.shopName = shopName;
    this.barberName = barberName;
    this.servicesCost = servicesCost;
    this.totalPrice = totalPrice;
    this.mainServiceContainer = mainServiceContainer;
    this.timeContainer = timeContainer;
    this.otherServicesCollapsedContainer = otherServicesCollapsedContainer;
    this.otherServicesExpandedContainer = otherServicesExpandedContainer;
    this.topInsets = topInsets;
    this.bottomInsets = bottomInsets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingCartV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingCartV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent set the layout params of
    // root. Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_cart_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingCartV1Binding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the code after it can report the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out. A layout missing both
      // motionLayoutHeader and nestedScrollView is therefore reported as missing
      // motionLayoutHeader only.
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

      id = R.id.motionLayoutFooterPrimary;
      // The generic lookup casts to the declared type at this assignment. A view with this id of
      // another class throws ClassCastException instead of being skipped.
      MotionLayout motionLayoutFooterPrimary = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutFooterPrimary == null) {
        break missingId;
      }

      id = R.id.motionLayoutFooterSecondary;
      MotionLayout motionLayoutFooterSecondary = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutFooterSecondary == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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
      TextView buttonToPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonToPayment == null) {
        break missingId;
      }

      id = R.id.motionLayoutFooterText;
      TextView motionLayoutFooterText = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutFooterText == null) {
        break missingId;
      }

      id = R.id.avatarForBarber;
      com.privovik.squireui.images.SquireAvatarView avatarForBarber = ViewBindings.findChildViewById(rootView, id);
      if (avatarForBarber == null) {
        break missingId;
      }

      id = R.id.avatarForAnyBarber;
      ImageView avatarForAnyBarber = ViewBindings.findChildViewById(rootView, id);
      if (avatarForAnyBarber == null) {
        break missingId;
      }

      // value is searched across the whole tree below the root, so the first view with this id
      // that the search meets is taken.
      id = R.id.value;
      View value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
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

      id = R.id.deleteCartContainer;
      FrameLayout deleteCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteCartContainer == null) {
        break missingId;
      }

      id = R.id.tipInfoContainer;
      // The row is first found as a raw View and null-checked, then handed to
      // ItemBookingCartRowTitleValueBinding.bind.
      View tipInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tipInfoContainerView == null) {
        break missingId;
      }
      // Binding happens only after the null check, so a missing row is reported under this outer
      // id.
      ItemBookingCartRowTitleValueBinding tipInfoContainer = ItemBookingCartRowTitleValueBinding.bind(tipInfoContainerView);

      id = R.id.tipChangeContainer;
      LinearLayout tipChangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipChangeContainer == null) {
        break missingId;
      }

      id = R.id.percentage;
      View percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      // The name and price texts follow the same pattern: if any of them is missing, bind ends
      // with that id's name in the message.
      id = R.id.shopName;

      TextView shopName = ViewBindings.findChildViewById(rootView, id);

      if (shopName == null) {

        break missingId;

      }


      id = R.id.barberName;


      TextView barberName = ViewBindings.findChildViewById(rootView, id);


      if (barberName == null) {


        break missingId;


      }



      // servicesCost and totalPrice are both TextViews found the same way; their order here
      // decides which one is named when both are absent.
      id = R.id.servicesCost;



      TextView servicesCost = ViewBindings.findChildViewById(rootView, id);



      if (servicesCost == null) {



        break missingId;



      }




      id = R.id.totalPrice;




      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);




      if (totalPrice == null) {




        break missingId;




      }





      // mainServiceContainer follows the tip row's pattern: the raw view is null-checked under
      // this id before it is wrapped.
      id = R.id.mainServiceContainer;





      View mainServiceContainerView = ViewBindings.findChildViewById(rootView, id);





      if (mainServiceContainerView == null) {





        break missingId;





      }





      // Each row gets its own nested binding over its own root view.
      ItemBookingCartRowTitleValueBinding mainServiceContainer = ItemBookingCartRowTitleValueBinding.bind(mainServiceContainerView);






      id = R.id.timeContainer;






      // As with the other rows, a missing time row fails under R.id.timeContainer, before any of
      // its inner views are looked at.
      View timeContainerView = ViewBindings.findChildViewById(rootView, id);






      if (timeContainerView == null) {






        break missingId;






      }






      ItemBookingCartRowTitleValueBinding timeContainer = ItemBookingCartRowTitleValueBinding.bind(timeContainerView);







      // The collapsed and expanded lists of other services are separate LinearLayouts, and both
      // are required.
      id = R.id.otherServicesCollapsedContainer;







      LinearLayout otherServicesCollapsedContainer = ViewBindings.findChildViewById(rootView, id);







      if (otherServicesCollapsedContainer == null) {







        break missingId;







      }








      id = R.id.otherServicesExpandedContainer;








      LinearLayout otherServicesExpandedContainer = ViewBindings.findChildViewById(rootView, id);








      if (otherServicesExpandedContainer == null) {








        break missingId;








      }









      // topInsets and bottomInsets close the lookup order. A layout that lacks only bottomInsets
      // still goes through all 28 earlier lookups before failing.
      id = R.id.topInsets;









      FrameLayout topInsets = ViewBindings.findChildViewById(rootView, id);









      if (topInsets == null) {









        break missingId;









      }










      id = R.id.bottomInsets;










      // bottomInsets is the last lookup; getting past it means every required view was found.
      FrameLayout bottomInsets = ViewBindings.findChildViewById(rootView, id);










      if (bottomInsets == null) {










        break missingId;










      }











      // This line is reached only when all 29 children have been found. The root is cast to
      // FrameLayout, which throws ClassCastException for any other root type.
      return new FragmentBookingCartV1Binding((FrameLayout) rootView, motionLayoutScrollable, motionLayoutHeader, motionLayoutFooterPrimary, motionLayoutFooterSecondary, nestedScrollView, buttonChooseTime, buttonNextAvailableTime, buttonImDone, buttonToPayment, motionLayoutFooterText, avatarForBarber, avatarForAnyBarber, value, motionLayoutFooter, buttonsContainer, deleteCartContainer, tipInfoContainer, tipChangeContainer, percentage, shopName, barberName, servicesCost, totalPrice, mainServiceContainer, timeContainer, otherServicesCollapsedContainer, otherServicesExpandedContainer, topInsets, bottomInsets);
    }
    // id still holds the failed lookup, for example R.id.bottomInsets in the case above.
    // getResourceName expands it to a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
