package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/**
 * Here the root and the shimmer fields are both shimmer layouts, so callers may pass the same view
 * for both.
 */
public final class ItemBookingChooseLocationMapLoadingBinding implements AddAnimationRunnable {

    public final SquireShimmerLayout root;

    public final SquireShimmerLayout shimmer;

    public ItemBookingChooseLocationMapLoadingBinding(
        SquireShimmerLayout rootView,
        SquireShimmerLayout shimmer
    ) {

        this.root = rootView;

        this.shimmer = shimmer;

    }

    @Override
    public final View getRoot() {
        // Returns the root shimmer layout.
        return root;
    }

}
