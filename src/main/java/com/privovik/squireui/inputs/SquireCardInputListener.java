/*
 * Keeps the card input's cardParams in step with validity, reading them from the widget only when
 * valid and nulling them otherwise, then reports the flag to onCardValid.
 */
package com.privovik.squireui.inputs;

import java.util.Set;

import com.stripe.android.view.CardValidCallback;

public final class SquireCardInputListener implements CardValidCallback {

    public final SquireCardInput cardInput;

    public SquireCardInputListener(SquireCardInput cardInput) {
        this.cardInput = cardInput;
    }

    @Override
    public final void onInputChanged(boolean isValid, Set invalidFields) {
        SquireCardInput cardInput = this.cardInput;
        cardInput.cardParams = isValid ? cardInput.binding.getRoot().getCardParams() : null;
        cardInput.onCardValid.invoke(isValid);
    }
}
