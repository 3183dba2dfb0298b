package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding whose layout has only a root card, with no child views referenced.
 */
public final class ItemBookingCartV2AddGuestLimitReachedBinding implements AddAnimationRunnable {

    public final MaterialCardView root;

    public ItemBookingCartV2AddGuestLimitReachedBinding(
        MaterialCardView rootView
    ) {

        this.root = rootView;

    }

    @Override
    public final View getRoot() {
        // Returns the card given to the constructor.
        return root;
    }

}
