package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/**
 * Loading placeholder where the root itself is the shimmer.
 */
public final class ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding implements AddAnimationRunnable {

    public final SquireShimmerLayout root;

    public ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding(
        SquireShimmerLayout rootView
    ) {

        this.root = rootView;

    }

    @Override
    public final View getRoot() {
        // Returns the root shimmer.
        return root;
    }

}
