/*
 * Holds typed references to the views of the item_home_location_shop layout, so callers do not
 * need repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds eight descendant views by resource id in a fixed order and gives them, with the root,
 * to the constructor. Every field is final and set once. A layout missing any of the ids makes
 * bind throw instead of returning a partial binding.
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
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import android.widget.ImageView;

/** View binding of res/layout/item_home_location_shop.xml. */
public final class ItemHomeLocationShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; because bind casts to FrameLayout, the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView placeholderAddress;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView locationAlias;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationDistance;

  @NonNull
  public final ImageView locationPhoto;

  /**
   * Stores the given views without checking them; only the path through bind guarantees each one
   * was actually found under the root.
   */
  public ItemHomeLocationShopBinding(@NonNull FrameLayout rootView, @NonNull TextView placeholderAddress, @NonNull MaterialButton buttonAction, @NonNull ImageView logo, @NonNull TextView locationName, @NonNull TextView locationAlias, @NonNull TextView locationAddress, @NonNull TextView locationDistance, @NonNull ImageView locationPhoto) {
    this.rootView = rootView;
    this.placeholderAddress = placeholderAddress;
    this.buttonAction = buttonAction;
    this.logo = logo;
    this.locationName = locationName;
    this.locationAlias = locationAlias;
    this.locationAddress = locationAddress;
    this.locationDistance = locationDistance;
    this.locationPhoto = locationPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLocationShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLocationShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attaching is left to the explicit
    // addView below; attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_home_location_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLocationShopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left on the first lookup that returns null, with id still holding that
    // view's id; lookups run in field order, so if logo and locationName are both absent only logo
    // is reported.
    missingId: {
      id = R.id.placeholder_address;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // yields null when no view has this id.
      TextView placeholderAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAddress == null) {
        break missingId;
      }

      id = R.id.buttonAction;

      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);

      if (buttonAction == null) {

        break missingId;

      }


      id = R.id.logo;


      ImageView logo = ViewBindings.findChildViewById(rootView, id);


      if (logo == null) {


        break missingId;


      }



      id = R.id.locationName;



      TextView locationName = ViewBindings.findChildViewById(rootView, id);



      if (locationName == null) {



        break missingId;



      }




      id = R.id.locationAlias;




      TextView locationAlias = ViewBindings.findChildViewById(rootView, id);




      if (locationAlias == null) {




        break missingId;




      }





      id = R.id.locationAddress;





      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);





      if (locationAddress == null) {





        break missingId;





      }






      id = R.id.locationDistance;






      TextView locationDistance = ViewBindings.findChildViewById(rootView, id);






      if (locationDistance == null) {






        break missingId;






      }







      id = R.id.locationPhoto;







      ImageView locationPhoto = ViewBindings.findChildViewById(rootView, id);







      if (locationPhoto == null) {







        break missingId;







      }








      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemHomeLocationShopBinding((FrameLayout) rootView, placeholderAddress, buttonAction, logo, locationName, locationAlias, locationAddress, locationDistance, locationPhoto);
    }
    // Turns the numeric id into its full resource name, ending in id/logo for the logo case, so
    // the message names the missing view; getResourceName throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
