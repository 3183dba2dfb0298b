package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import b5.AddAnimationRunnable;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/**
 * Loading placeholder for a barber cell, with the shimmer nested inside a frame root.
 */
public final class ItemBookingChooseBarberCellLoadingBinding implements AddAnimationRunnable {

    public final SquireShimmerLayout shimmer;
    public final FrameLayout root;

    public ItemBookingChooseBarberCellLoadingBinding(FrameLayout rootView, SquireShimmerLayout shimmer) {
        this.root = rootView;
        this.shimmer = shimmer;
    }

    @Override
    public final View getRoot() {
        // Returns the frame root rather than the shimmer.
        return root;
    }

}
