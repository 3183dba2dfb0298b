/*
 * When focus arrives, detaches the expiry field's focus listener, then schedules work for the card
 * widget's next layout change, passing it the widget, CVC code, card input and postal field.
 * Losing focus does nothing.
 */
package com.privovik.squireui.inputs;

import android.view.View;

import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.PostalCodeEditText;
import com.stripe.android.view.StripeEditText;

public final class CardInputFocusListener implements View.OnFocusChangeListener {

    public final SquireCardInput cardInput;

    public final CardInputWidget cardInputWidget;

    public final String cvcCode;

    public final ExpiryDateEditText expiryDateEditText;

    public final PostalCodeEditText postalCodeEditText;

    public CardInputFocusListener(ExpiryDateEditText expiryDateEditText, CardInputWidget cardInputWidget, String cvcCode, SquireCardInput cardInput, PostalCodeEditText postalCodeEditText) {
        this.expiryDateEditText = expiryDateEditText;
        this.cardInputWidget = cardInputWidget;
        this.cvcCode = cvcCode;
        this.cardInput = cardInput;
        this.postalCodeEditText = postalCodeEditText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        CardInputWidget cardInputWidget = this.cardInputWidget;
        String cvcCode = this.cvcCode;
        SquireCardInput cardInput = this.cardInput;
        if (hasFocus) {
            StripeEditText expiryDateEditText = this.expiryDateEditText;
            if (expiryDateEditText != null) {
                // If this listener is the one installed on the expiry field, clearing it means
                // later focus gains no longer trigger it.
                expiryDateEditText.setOnFocusChangeListener(null);
            }
            // The work is deferred to a layout-change listener, so it runs after the widget lays
            // out again rather than during the focus event.
            cardInputWidget.addOnLayoutChangeListener(new SquireCardInput$setCardValue$1$action$1$invoke$lambda_2$$inlined$doOnNextLayout$1(cardInputWidget,
                    cvcCode, cardInput, postalCodeEditText));
        }
    }
}
