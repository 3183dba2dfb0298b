/*
 * Binds the booking confirmation layout. inflate creates the view tree, and bind then finds the
 * header loader, close button, list, app bar and container under the root. The constructor stores
 * these with the FrameLayout root. Lookups run in that order and stop at the first absent id,
 * which is reported by resource name in a NullPointerException.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_booking_confirm.xml. */
public final class FragmentBookingConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.privovik.squireui.indicators.SquireLoadingWithSuccessWidget headerLoader;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final com.privovik.squireui.list.SquireRecyclerView list;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * container is a FrameLayout found by findChildViewById, which never matches the root, so it is
   * a view below rootView and not rootView itself.
   */
  @NonNull
  public final FrameLayout container;

  public FragmentBookingConfirmBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.indicators.SquireLoadingWithSuccessWidget headerLoader, @NonNull MaterialButton close, @NonNull com.privovik.squireui.list.SquireRecyclerView list, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.headerLoader = headerLoader;
    this.close = close;
    this.list = list;
    this.appBarLayout = appBarLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout params apply without
    // adding the view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor call to the throw, with id left at the view that was
    // not found.
    missingId: {
      id = R.id.headerLoader;
      com.privovik.squireui.indicators.SquireLoadingWithSuccessWidget headerLoader = ViewBindings.findChildViewById(rootView, id);
      if (headerLoader == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The lookup result is cast to SquireRecyclerView at this assignment. A view of another
      // class under this id fails with ClassCastException rather than the missing-view error.
      id = R.id.list;
      com.privovik.squireui.list.SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new FragmentBookingConfirmBinding((FrameLayout) rootView, headerLoader, close, list, appBarLayout, container);
    }
    // Example: a layout without appBarLayout passes the first three lookups, so this line reports
    // the appBarLayout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
