/*
 * Binds the location-search layout. bind looks up the close button, search input, list, section
 * label and error label under the root in that order. The first one absent aborts the binding with
 * a NullPointerException that names its id. The inflate overloads only create the view tree and
 * hand it to bind.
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
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.list.SquireRecyclerView;
import android.widget.EditText;

/** View binding of res/layout/fragment_booking_location_search.xml. */
public final class FragmentBookingLocationSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the snake-case id close_button, so the field name and the id differ; renaming
   * either needs the matching change in bind.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SquireRecyclerView list;

  /**
   * section and error are both TextViews told apart only by their ids.
   */
  @NonNull
  public final TextView section;

  @NonNull
  public final TextView error;

  public FragmentBookingLocationSearchBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeButton, @NonNull EditText searchInput, @NonNull SquireRecyclerView list, @NonNull TextView section, @NonNull TextView error) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.searchInput = searchInput;
    this.list = list;
    this.section = section;
    this.error = error;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingLocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added with addView if attachToParent is true.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingLocationSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that returned null, and that id is what the message reports.
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // The cast to EditText happens at this assignment, so a view of another class under
      // searchInput throws ClassCastException instead of being reported as missing.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.list;
      SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      return new FragmentBookingLocationSearchBinding((FrameLayout) rootView, closeButton, searchInput, list, section, error);
    }
    // Example: with every view present except error, four lookups succeed and the message names
    // the error id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
