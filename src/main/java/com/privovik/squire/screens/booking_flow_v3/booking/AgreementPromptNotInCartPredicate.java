/*
 * Reports, for each AgreementPromptState tested, whether its prompt is missing from the list held
 * since construction.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final  class AgreementPromptNotInCartPredicate
implements Predicate {
    public final List agreementPromptsForCart;

    public AgreementPromptNotInCartPredicate(ArrayList arrayList) {
        this.agreementPromptsForCart = arrayList;
    }

    @Override
    public final boolean test(Object object) {
        object = (AgreementPromptState)object;
        List list = this.agreementPromptsForCart;
        // XOR with true inverts contains: a prompt found in the list gives false and any other
        // gives true. Anything that is not an AgreementPromptState fails the cast.
        return list.contains(((AgreementPromptState)object).getPrompt()) ^ true;
    }
}
