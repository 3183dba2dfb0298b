package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

import com.stripe.android.view.CardInputWidget;

public final class InputSquireCardBinding implements a_2 {
    /** Root card input widget. */
    public final CardInputWidget cardInput;

    /**
     * The card input widget is the only bound view, so b() returns it directly as the root.
     */
    public InputSquireCardBinding(CardInputWidget cardInput) {
        this.cardInput = cardInput;
    }

    @Override
    public View b() {
        return cardInput;
    }
}
