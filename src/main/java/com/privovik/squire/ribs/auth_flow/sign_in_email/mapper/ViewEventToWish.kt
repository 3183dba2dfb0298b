/*
 * Maps view events to feature wishes, mostly one to one, and passes along any payload such as the
 * email, the code or the shown flag.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.mapper

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailView.Event
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature.Wish

object ViewEventToWish : (Event) -> Wish? {

    /**
     * Close yields null instead of a wish, so the caller must drop nulls, and closing reaches the
     * feature by another route if at all.
     */
    override fun invoke(event: Event): Wish? = when (event) {
        is Event.EmailUpdated ->
            Wish.UpdateEmail(event.email)

        is Event.PressedContinue ->
            Wish.PressedEmailContinue

        is Event.ShowedCodeContainer ->
            Wish.ConfirmShowCode(event.showed)

        is Event.DidEnterCode ->
            Wish.DidEnterCode(event.code)

        is Event.PressedResendCode ->
            Wish.RequestCodeAgain

        is Event.StartEditing ->
            Wish.EditingCode

        is Event.Close -> null
    }

}
