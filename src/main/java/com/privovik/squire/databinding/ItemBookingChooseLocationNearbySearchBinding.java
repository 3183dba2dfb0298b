/*
 * Binds a row holding two outline buttons, nearby and search, each paired with a shimmer layout.
 * inflate creates the row from its layout and hands the root to bind. bind locates the four
 * children by ID in the order nearby, nearbyButtonLayout, search, searchButtonLayout. All four are
 * required, and the first one missing ends bind with a NullPointerException naming it.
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

/** View binding of res/layout/item_booking_choose_location_nearby_search.xml. */
public final class ItemBookingChooseLocationNearbySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.privovik.squireui.buttons.OutlineButton nearby;

  /**
   * Each button and its shimmer layout are found separately by ID; bind does not check how they
   * are nested.
   */
  @NonNull
  public final com.privovik.squireui.indicators.SquireShimmerLayout nearbyButtonLayout;

  @NonNull
  public final com.privovik.squireui.buttons.OutlineButton search;

  @NonNull
  public final com.privovik.squireui.indicators.SquireShimmerLayout searchButtonLayout;

  public ItemBookingChooseLocationNearbySearchBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.buttons.OutlineButton nearby, @NonNull com.privovik.squireui.indicators.SquireShimmerLayout nearbyButtonLayout, @NonNull com.privovik.squireui.buttons.OutlineButton search, @NonNull com.privovik.squireui.indicators.SquireShimmerLayout searchButtonLayout) {
    this.rootView = rootView;
    this.nearby = nearby;
    this.nearbyButtonLayout = nearbyButtonLayout;
    this.search = search;
    this.searchButtonLayout = searchButtonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingChooseLocationNearbySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingChooseLocationNearbySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_booking_choose_location_nearby_search, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingChooseLocationNearbySearchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the message can name it. If nearby is found but
    // nearbyButtonLayout is not, the error names R.id.nearbyButtonLayout and the search views are
    // never looked up.
    missingId: {
      id = R.id.nearby;
      com.privovik.squireui.buttons.OutlineButton nearby = ViewBindings.findChildViewById(rootView, id);
      if (nearby == null) {
        break missingId;
      }

      id = R.id.nearbyButtonLayout;
      com.privovik.squireui.indicators.SquireShimmerLayout nearbyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyButtonLayout == null) {
        break missingId;
      }

      id = R.id.search;
      com.privovik.squireui.buttons.OutlineButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchButtonLayout;
      com.privovik.squireui.indicators.SquireShimmerLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemBookingChooseLocationNearbySearchBinding((FrameLayout) rootView, nearby, nearbyButtonLayout, search, searchButtonLayout);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
