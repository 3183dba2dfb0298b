package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

/**
 * Loading placeholder typed as a plain View, with no children bound.
 */
public final class ItemBookingChooseTimeTimesItemLoadingBinding implements AddAnimationRunnable {

    public final View root;

    public ItemBookingChooseTimeTimesItemLoadingBinding(
        View rootView
    ) {

        this.root = rootView;

    }

    @Override
    public final View getRoot() {
        // Returns the plain root view.
        return root;
    }

}
