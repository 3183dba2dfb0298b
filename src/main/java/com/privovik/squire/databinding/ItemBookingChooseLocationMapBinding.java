package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import b5.AddAnimationRunnable;

/**
 * Holds a fragment container for the map, wrapped in a frame root.
 */
public final class ItemBookingChooseLocationMapBinding implements AddAnimationRunnable {

    public final FrameLayout root;

    public final FragmentContainerView mapFragment;

    public ItemBookingChooseLocationMapBinding(
        FrameLayout rootView,
        FragmentContainerView mapFragment
    ) {

        this.root = rootView;

        this.mapFragment = mapFragment;

    }

    @Override
    public final View getRoot() {
        // Returns the frame wrapping the map container.
        return root;
    }

}
