package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import b5.AddAnimationRunnable;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/**
 * Loading placeholder for the location list, with a shimmer under a frame root.
 */
public final class ItemBookingChooseLocationLoadingBinding implements AddAnimationRunnable {

    public final FrameLayout root;

    public final SquireShimmerLayout shimmer;

    public ItemBookingChooseLocationLoadingBinding(
        FrameLayout rootView,
        SquireShimmerLayout shimmer
    ) {

        this.root = rootView;

        this.shimmer = shimmer;

    }

    @Override
    public final View getRoot() {
        // Returns the frame root, not the shimmer.
        return root;
    }

}
