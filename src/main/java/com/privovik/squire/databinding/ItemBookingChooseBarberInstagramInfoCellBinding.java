package com.privovik.squire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b5.AddAnimationRunnable;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/**
 * Holds an image and a shimmer inside a constraint layout root; the shimmer can cover the image
 * while it is loading.
 */
public final class ItemBookingChooseBarberInstagramInfoCellBinding implements AddAnimationRunnable {

    public final ImageView image;
    public final SquireShimmerLayout shimmer;
    public final ConstraintLayout root;

    public ItemBookingChooseBarberInstagramInfoCellBinding(
        ConstraintLayout rootView, ImageView image,
        SquireShimmerLayout shimmer
    ) {

        this.root = rootView;

        this.image = image;

        this.shimmer = shimmer;

    }

    @Override
    public final View getRoot() {
        // Returns the constraint layout root.
        return root;
    }

}
