/*
 * Holds typed references to four child views of an inflated FrameLayout item. The two inflate
 * methods create the view tree and call bind. bind resolves each child below the root in a fixed
 * order and stops with a NullPointerException at the first one missing, so a layout lacking any of
 * the four can never produce an instance.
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
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.ImageView;

/** View binding of res/layout/item_booking_confirm_shop_info.xml. */
public final class ItemBookingConfirmShopInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView shopThumbnail;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopAlias;

  @NonNull
  public final TextView shopAddress;

  public ItemBookingConfirmShopInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView shopThumbnail, @NonNull TextView shopName, @NonNull TextView shopAlias, @NonNull TextView shopAddress) {
    this.rootView = rootView;
    this.shopThumbnail = shopThumbnail;
    this.shopName = shopName;
    this.shopAlias = shopAlias;
    this.shopAddress = shopAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingConfirmShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingConfirmShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false always returns the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_booking_confirm_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingConfirmShopInfoBinding bind(@NonNull View rootView) {
    int id;
    // If shopThumbnail and shopName resolve but shopAlias does not, the break leaves id equal to
    // R.id.shopAlias and shopAddress is never searched.
    missingId: {
      id = R.id.shopThumbnail;
      ImageView shopThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (shopThumbnail == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shopAlias;
      TextView shopAlias = ViewBindings.findChildViewById(rootView, id);
      if (shopAlias == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      return new ItemBookingConfirmShopInfoBinding((FrameLayout) rootView, shopThumbnail, shopName, shopAlias, shopAddress);
    }
    // Turns the numeric identifier into its full resource name, so the exception text names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
