/*
 * Binds the fragment_booking_choose_location layout, exposing a project list view, a FrameLayout
 * container and a ConstraintLayout Guideline on a FrameLayout root. Either inflate overload
 * inflates the layout and calls bind. bind requires all three IDs and throws, naming the first one
 * that is missing.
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
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_booking_choose_location.xml. */
public final class FragmentBookingChooseLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.privovik.squireui.list.SquireRecyclerView list;

  @NonNull
  public final FrameLayout searchContainer;

  /**
   * Guideline is a View subclass that draws nothing, yet it is looked up and required like any
   * visible widget.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline searchTopGuideline;

  public FragmentBookingChooseLocationBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.list.SquireRecyclerView list, @NonNull FrameLayout searchContainer, @NonNull androidx.constraintlayout.widget.Guideline searchTopGuideline) {
    this.rootView = rootView;
    this.list = list;
    this.searchContainer = searchContainer;
    this.searchTopGuideline = searchTopGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingChooseLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_choose_location, parent, false);
    // The root is added to parent only when asked; with a null parent, this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingChooseLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before its lookup, so a break leaves the right ID for the message;
    // for example, a missing searchContainer means searchTopGuideline is never looked up.
    missingId: {
      id = R.id.list;
      com.privovik.squireui.list.SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchTopGuideline;
      androidx.constraintlayout.widget.Guideline searchTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (searchTopGuideline == null) {
        break missingId;
      }

      // The FrameLayout cast happens after the lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentBookingChooseLocationBinding((FrameLayout) rootView, list, searchContainer, searchTopGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
