/*
 * Binds a map row made of a FrameLayout root containing a FragmentContainerView named
 * mapContainer. Only the constructor creates it, storing both given views as they are; getRoot
 * returns the FrameLayout.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import binding.ViewBinding;

public final class ItemBookingAboutLocationMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView mapContainer;

  public ItemBookingAboutLocationMapBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView mapContainer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
