package com.privovik.squire.databinding;

import android.view.View;
import android.widget.TextView;

import b5.AddAnimationRunnable;

import com.privovik.squireui.buttons.PrimaryButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the verify-phone message and its button inside a card root.
 */
public final class ItemBookingThankYouVerifyPhoneBinding implements AddAnimationRunnable {

    public final PrimaryButton button;
    public final MaterialCardView root;

    public final TextView message;

    public ItemBookingThankYouVerifyPhoneBinding(
        MaterialCardView rootView, PrimaryButton button,
        TextView message
    ) {

        this.root = rootView;

        this.button = button;

        this.message = message;

    }

    @Override
    public final View getRoot() {
        // Returns the card root.
        return root;
    }

}
