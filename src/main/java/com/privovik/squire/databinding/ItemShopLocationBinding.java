/*
 * Binds the item_shop_location layout to a FrameLayout root and four descendants: a plain View, an
 * ImageView and two TextViews. inflate creates the tree and hands it to bind. bind resolves the
 * ids in a fixed order and constructs the binding only if all four are present. The fields are
 * final, and the binding holds no other state.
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

/** View binding of res/layout/item_shop_location.xml. */
public final class ItemShopLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the shopDirections id satisfies bind.
   */
  @NonNull
  public final View shopDirections;

  @NonNull
  public final ImageView shopLocationImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopAddress;

  public ItemShopLocationBinding(@NonNull FrameLayout rootView, @NonNull View shopDirections, @NonNull ImageView shopLocationImage, @NonNull TextView shopName, @NonNull TextView shopAddress) {
    this.rootView = rootView;
    this.shopDirections = shopDirections;
    this.shopLocationImage = shopLocationImage;
    this.shopName = shopName;
    this.shopAddress = shopAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemShopLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to the view just tried; if shopName is missing,
    // the error names shopName and shopAddress is never looked up.
    missingId: {
      id = R.id.shopDirections;
      View shopDirections = ViewBindings.findChildViewById(rootView, id);
      if (shopDirections == null) {
        break missingId;
      }

      id = R.id.shopLocationImage;
      // The assignment casts the found view to ImageView, so a different class under this id
      // throws ClassCastException.
      ImageView shopLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (shopLocationImage == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      // All four views were found; the cast requires a FrameLayout root.
      return new ItemShopLocationBinding((FrameLayout) rootView, shopDirections, shopLocationImage, shopName, shopAddress);
    }
    // getResourceName turns the int id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
