/*
 * Binds the appointments list layout: a FrameLayout root holding an EmptyRecyclerView, a title, a
 * close button, a SwipeRefreshLayout and a ProcessingIndicator. inflate creates the tree and hands
 * it to bind. bind finds the five views by id in field order and builds the binding only if all of
 * them exist; otherwise it throws NullPointerException with the missing resource name.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.widgets.EmptyRecyclerView;

/** View binding of res/layout/rib_appointments_list.xml. */
public final class RibAppointmentsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyRecyclerView appointmentsListRecycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Unlike in RibAppointmentsBinding, the refresh layout here is a descendant found by id, not the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator progressIndicator;

  public RibAppointmentsListBinding(@NonNull FrameLayout rootView, @NonNull EmptyRecyclerView appointmentsListRecycler, @NonNull TextView title, @NonNull MaterialButton closeButton, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull com.privovik.squireui.indicators.ProcessingIndicator progressIndicator) {
    this.rootView = rootView;
    this.appointmentsListRecycler = appointmentsListRecycler;
    this.title = title;
    this.closeButton = closeButton;
    this.swipeRefresh = swipeRefresh;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: there is no parent, so no parent-derived layout params are applied.
   */
  @NonNull
  public static RibAppointmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView after the layout
   * has already been inflated.
   */
  @NonNull
  public static RibAppointmentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_appointments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAppointmentsListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.appointmentsListRecycler;
      EmptyRecyclerView appointmentsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsListRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The lookup uses the id close_button while the field is named closeButton, so an error for
      // this view names close_button.
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // A typed lookup: a view with this id that is not a ProcessingIndicator throws
      // ClassCastException at this assignment.
      com.privovik.squireui.indicators.ProcessingIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise ClassCastException.
      return new RibAppointmentsListBinding((FrameLayout) rootView, appointmentsListRecycler, title, closeButton, swipeRefresh, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
