package com.privovik.squire.databinding;

import android.view.View;
import android.widget.TextView;

import b5.AddAnimationRunnable;

/**
 * The whole item is a single text view.
 */
public final class ItemBookingConfirmTosBinding implements AddAnimationRunnable {

    public final TextView root;

    public ItemBookingConfirmTosBinding(TextView rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        // Returns that text view.
        return root;
    }

}
