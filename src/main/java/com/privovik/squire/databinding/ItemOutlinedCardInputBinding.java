package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewRootProvider;

import com.privovik.squireui.inputs.SquireCardInput;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of an outlined card input item; the card itself is the root that getRoot
 * returns.
 */
public final class ItemOutlinedCardInputBinding implements ViewRootProvider {

    public final MaterialCardView rootView;

    public final SquireCardInput cardInput;

    /**
     * Stores the given views as they are, with no null check.
     */
    public ItemOutlinedCardInputBinding(MaterialCardView rootView, SquireCardInput cardInput) {
        this.rootView = rootView;
        this.cardInput = cardInput;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
