package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the add-guest card in the booking cart; the card itself is the root, and the
 * button sits inside it.
 */
public final class ItemBookingCartV2AddGuestBinding implements AddAnimationRunnable {

    public final MaterialButton button;
    public final MaterialCardView root;

    public ItemBookingCartV2AddGuestBinding(MaterialCardView rootView, MaterialButton button) {
        this.root = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        // The root returned here is the card passed to the constructor.
        return root;
    }

}
