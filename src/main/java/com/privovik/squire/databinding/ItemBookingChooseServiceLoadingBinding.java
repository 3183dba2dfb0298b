package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Loading placeholder for a service: a shimmer inside a material card root.
 */
public final class ItemBookingChooseServiceLoadingBinding implements AddAnimationRunnable {

    public final MaterialCardView root;

    public final SquireShimmerLayout shimmer;

    public ItemBookingChooseServiceLoadingBinding(
        MaterialCardView rootView,
        SquireShimmerLayout shimmer
    ) {

        this.root = rootView;

        this.shimmer = shimmer;

    }

    @Override
    public final View getRoot() {
        // Returns the card, not the shimmer.
        return root;
    }

}
