/*
 * Binds the fragment_booking_choose_barber_instagram_info layout. inflate inflates the resource
 * and passes its root to bind, which looks up the title, list, close and see-more views by ID in
 * that order. bind throws, naming the first view that is missing; otherwise the constructor stores
 * all four as final fields alongside the FrameLayout root.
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
import com.privovik.squireui.list.SquireRecyclerView;

/** View binding of res/layout/fragment_booking_choose_barber_instagram_info.xml. */
public final class FragmentBookingChooseBarberInstagramInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The view found under R.id.listView must be a SquireRecyclerView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SquireRecyclerView listView;

  /**
   * closeView and seeMore are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final View seeMore;

  public FragmentBookingChooseBarberInstagramInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull SquireRecyclerView listView, @NonNull View closeView, @NonNull View seeMore) {
    this.rootView = rootView;
    this.title = title;
    this.listView = listView;
    this.closeView = closeView;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingChooseBarberInstagramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingChooseBarberInstagramInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so parent only supplies layout parameters; a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_booking_choose_barber_instagram_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingChooseBarberInstagramInfoBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the block with id still set to its ID; for example, if listView
    // is absent, seeMore is never looked up and the message names listView.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.listView;
      SquireRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.seeMore;
      View seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all four lookups have succeeded.
      return new FragmentBookingChooseBarberInstagramInfoBinding((FrameLayout) rootView, title, listView, closeView, seeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
