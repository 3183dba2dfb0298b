package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds a card root plus a separate card view referenced from it.
 */
public final class ItemBookingChooseBarberAnyBinding implements AddAnimationRunnable {

    public final MaterialCardView card;
    public final MaterialCardView root;

    public ItemBookingChooseBarberAnyBinding(MaterialCardView rootView, MaterialCardView card) {
        this.root = rootView;
        this.card = card;
    }

    @Override
    public final View getRoot() {
        // Returns the outer card, not the card field.
        return root;
    }

}
