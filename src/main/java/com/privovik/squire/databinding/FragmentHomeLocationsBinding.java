package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_home_locations.xml. */
public final class FragmentHomeLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.privovik.squireui.list.SquireRecyclerView locationsList;

  @NonNull
  public final View buttonLookup;

  @NonNull
  public final View locationsNearby;

  @NonNull
  public final TextView locationsStateMessage;

  @NonNull
  public final TextView locationsLabel;

  @NonNull
  public final TextView searchState;

  @NonNull
  public final FrameLayout filtersLayout;

  public FragmentHomeLocationsBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.list.SquireRecyclerView locationsList, @NonNull View buttonLookup, @NonNull View locationsNearby, @NonNull TextView locationsStateMessage, @NonNull TextView locationsLabel, @NonNull TextView searchState, @NonNull FrameLayout filtersLayout) {
    this.rootView = rootView;
    this.locationsList = locationsList;
    this.buttonLookup = buttonLookup;
    this.locationsNearby = locationsNearby;
    this.locationsStateMessage = locationsStateMessage;
    this.locationsLabel = locationsLabel;
    this.searchState = searchState;
    this.filtersLayout = filtersLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLocationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationsList;
      com.privovik.squireui.list.SquireRecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.buttonLookup;
      View buttonLookup = ViewBindings.findChildViewById(rootView, id);
      if (buttonLookup == null) {
        break missingId;
      }

      id = R.id.locationsNearby;
      View locationsNearby = ViewBindings.findChildViewById(rootView, id);
      if (locationsNearby == null) {
        break missingId;
      }

      id = R.id.locationsStateMessage;
      TextView locationsStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (locationsStateMessage == null) {
        break missingId;
      }

      id = R.id.locationsLabel;
      TextView locationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationsLabel == null) {
        break missingId;
      }

      id = R.id.searchState;
      TextView searchState = ViewBindings.findChildViewById(rootView, id);
      if (searchState == null) {
        break missingId;
      }

      id = R.id.filtersLayout;
      FrameLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      return new FragmentHomeLocationsBinding((FrameLayout) rootView, locationsList, buttonLookup, locationsNearby, locationsStateMessage, locationsLabel, searchState, filtersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
