package com.privovik.squire.databinding;

import android.view.View;
import android.widget.TextView;

import b5.AddAnimationRunnable;

/**
 * The whole item is a single text view, used as the add-ons title.
 */
public final class ItemBookingChooseServiceAddonsTitleBinding implements AddAnimationRunnable {

    public final TextView root;

    public ItemBookingChooseServiceAddonsTitleBinding(TextView rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        // Returns that text view.
        return root;
    }


}
