/*
 * Holds typed references to the views of the fragment_home_appointments layout: a booking button,
 * a swipe-to-refresh container, an appointments list and a photo image. Both inflate overloads
 * build the layout and hand its root to bind. bind looks up the four child views by id and packs
 * them, with the root, into one immutable instance. A caller shows getRoot and reads the public
 * final fields instead of calling findViewById again. A missing id makes bind throw rather than
 * return a partly filled binding.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_home_appointments.xml. */
public final class FragmentHomeAppointmentsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the root to FrameLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bookButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.privovik.squireui.list.SquireRecyclerView appointmentsList;

  @NonNull
  public final ImageView photo;

  public FragmentHomeAppointmentsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton bookButton, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull com.privovik.squireui.list.SquireRecyclerView appointmentsList, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.swipeRefresh = swipeRefresh;
    this.appointmentsList = appointmentsList;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAppointmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // while the parent still shapes the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_appointments, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAppointmentsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.bookButton;
      MaterialButton bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.appointmentsList;
      com.privovik.squireui.list.SquireRecyclerView appointmentsList = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsList == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new FragmentHomeAppointmentsBinding((FrameLayout) rootView, bookButton, swipeRefresh, appointmentsList, photo);
    }
    // For example, if bookButton is found but swipeRefresh is not, id is R.id.swipeRefresh here,
    // and the message names that resource while appointmentsList and photo are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
