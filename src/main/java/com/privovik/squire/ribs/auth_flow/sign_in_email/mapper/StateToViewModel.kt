/*
 * Builds the view model from feature state, copying most fields directly and picking the
 * verification destination text from the first condition that matches.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.mapper

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text.PlainText
import com.privovik.resources.Text.ResText
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailView.ViewModel
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature.State

object StateToViewModel : (State) -> ViewModel {

    override fun invoke(state: State): ViewModel = ViewModel(
        skipFirstPage = state.allowAccountRestoration,
        requestingCode = state.requestingCode,
        showCode = state.showCode,
        alreadyShowingCode = state.alreadyShowingCode,
        verificationCodeDest = when {
            // Without a customer id no destination is shown, whatever phone or email the state
            // holds.
            state.customerId.isEmpty() ->
                PlainText("")
            // A known phone suffix wins over any email, so a state with phoneLast4 of 1234 and an
            // email shows the phone message.
            state.phoneLast4 != null ->
                ResText(
                    resId = R.string.message_verification_destination_phone,
                    formatArgs = listOf(state.phoneLast4),
                )
            // The full email is shown only when restoration is off and the email is non-empty.
            // Otherwise the masked email below is used.
            !state.allowAccountRestoration && !state.email.isNullOrEmpty() ->
                ResText(
                    resId = R.string.message_verification_destination_email,
                    formatArgs = listOf(state.email)
                )
            state.maskedEmail != null ->
                ResText(
                    resId = R.string.message_verification_destination_email,
                    formatArgs = listOf(state.maskedEmail)
                )
            else ->
                PlainText("")
        },
        emailError = state.emailError,
        codeState = state.codeState,
    )

}
