package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import b5.AddAnimationRunnable;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/**
 * Loading placeholder for the "any barber" choice: a shimmer inside a frame.
 */
public final class ItemBookingChooseBarberAnyLoadingBinding implements AddAnimationRunnable {

    public final SquireShimmerLayout shimmer;
    public final FrameLayout root;

    public ItemBookingChooseBarberAnyLoadingBinding(FrameLayout rootView, SquireShimmerLayout shimmer) {
        this.root = rootView;
        this.shimmer = shimmer;
    }

    @Override
    public final View getRoot() {
        // Returns the frame, which wraps the shimmer.
        return root;
    }

}
