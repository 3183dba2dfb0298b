/*
 * Gives typed access to the child views of one inflated FrameLayout-rooted item, so callers skip
 * repeated lookups. Both inflate methods build the view tree and pass its root to bind. bind
 * locates five required children, throws a NullPointerException naming the first one absent, and
 * otherwise calls the constructor. The object keeps only final view references, so it stays valid
 * exactly as long as that view tree.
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
import com.privovik.squireui.list.SquireRecyclerView;

/** View binding of res/layout/item_booking_choose_time_times_item_working.xml. */
public final class ItemBookingChooseTimeTimesItemWorkingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot, whose return type
   * is narrowed from View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquireRecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final com.privovik.squireui.widgets.CardBorderLayout border;

  public ItemBookingChooseTimeTimesItemWorkingBinding(@NonNull FrameLayout rootView, @NonNull SquireRecyclerView recyclerView, @NonNull FrameLayout container, @NonNull ImageView icon, @NonNull TextView text, @NonNull com.privovik.squireui.widgets.CardBorderLayout border) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.icon = icon;
    this.text = text;
    this.border = border;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingChooseTimeTimesItemWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from its XML attributes, so the container
    // it is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingChooseTimeTimesItemWorkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_choose_time_times_item_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingChooseTimeTimesItemWorkingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup straight to the error path with id still holding
    // the identifier that failed; if recyclerView and container are found but icon is not, id
    // equals R.id.icon and the message names that resource.
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      SquireRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.border;
      com.privovik.squireui.widgets.CardBorderLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new ItemBookingChooseTimeTimesItemWorkingBinding((FrameLayout) rootView, recyclerView, container, icon, text, border);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
