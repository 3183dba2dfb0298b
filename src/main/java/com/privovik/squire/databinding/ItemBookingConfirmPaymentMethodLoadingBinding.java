package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/**
 * Root and shimmer are both shimmer layouts and may be the same view.
 */
public final class ItemBookingConfirmPaymentMethodLoadingBinding implements AddAnimationRunnable {

    public final SquireShimmerLayout root;
    public final SquireShimmerLayout shimmer;

    public ItemBookingConfirmPaymentMethodLoadingBinding(
        SquireShimmerLayout rootView, SquireShimmerLayout shimmer
    ) {
        this.root = rootView;
        this.shimmer = shimmer;
    }

    @Override
    public final View getRoot() {
        // Returns the root shimmer.
        return root;
    }

}
