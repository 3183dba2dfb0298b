/*
 * Binds a map row made of a FrameLayout root containing a FragmentContainerView named
 * mapContainer. Only the constructor creates it, storing both given views as they are; getRoot
 * returns the FrameLayout.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ItemBookingAboutLocationMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView mapContainer;

  /** The same view as {@link #mapContainer}: the map fragment's container, id rootMapFragmentView. */
  @NonNull
  public final FragmentContainerView rootMapFragmentView;

  public ItemBookingAboutLocationMapBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView mapContainer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.rootMapFragmentView = mapContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ItemBookingAboutLocationMapBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rootMapFragmentView;
            FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }
            return new ItemBookingAboutLocationMapBinding((FrameLayout) rootView, mapContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingAboutLocationMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBookingAboutLocationMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_about_location_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
