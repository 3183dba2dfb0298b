package com.privovik.squireui.inputs;

import java.util.Set;

import rq.t2_2;

public final class SquireCardInputListener implements t2_2 {

    public final SquireCardInput cardInput;

    public SquireCardInputListener(SquireCardInput cardInput) {
        this.cardInput = cardInput;
    }

    @Override
    public final void a(boolean isValid, Set invalidFields) {
        SquireCardInput cardInput = this.cardInput;
        // Card params are read only when the input is valid and are cleared to null otherwise, so
        // a stale card is never kept after it turns invalid.
        cardInput.cardParams = isValid ? cardInput.binding.cardInputWidget.getCardParams() : null;
        cardInput.onValidityChanged.invoke(isValid);
    }
}
