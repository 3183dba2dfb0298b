/*
 * Answers a click on an agreement prompt by dispatching a message that carries the prompt to the
 * fragment. The int given at construction picks the message: 0 builds OnPromptAgreed and any other
 * value builds OnPromptSkipped. Two listeners holding the same prompt can therefore back the agree
 * and skip controls.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts;

import android.view.View;

import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt;

public final class BookingAgreementPromptsClickListener implements View.OnClickListener {
    // Chooses which action this listener performs.
    public final int switching_field;
    public final BookingAgreementPromptsFragment fragment;
    /**
     * Fixed at construction; every click dispatches a message about this same prompt.
     */
    public final AgreementPrompt prompt;

    public BookingAgreementPromptsClickListener(BookingAgreementPromptsFragment bookingAgreementPromptsFragment, AgreementPrompt agreementPrompt, int i) {
        this.switching_field = i;
        this.fragment = bookingAgreementPromptsFragment;
        this.prompt = agreementPrompt;
    }

    @Override
    public final void onClick(View view) {
        BookingAgreementPrompts.Msg message;
        int i = this.switching_field;
        BookingAgreementPromptsFragment fragment = this.fragment;
        AgreementPrompt prompt = this.prompt;
        switch (i) {
            case 0:
                // Each click builds a new message object because the message wraps this prompt.
                message = new BookingAgreementPrompts.Msg.OnPromptAgreed(prompt);
                break;
            default:
                message = new BookingAgreementPrompts.Msg.OnPromptSkipped(prompt);
                break;
        }
        fragment.dispatch(message);
    }
}
