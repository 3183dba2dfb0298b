package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.google.android.material.button.MaterialButton;

/**
 * The whole item is a single material button.
 */
public final class ItemBookingThankYouAddToCalendarBinding implements AddAnimationRunnable {

    public final MaterialButton root;

    public ItemBookingThankYouAddToCalendarBinding(
        MaterialButton rootView
    ) {

        this.root = rootView;

    }

    @Override
    public final View getRoot() {
        // Returns that button.
        return root;
    }

}
