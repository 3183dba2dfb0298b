/*
 * Builds the view model from feature state: most fields pass straight through, and one readiness
 * flag is derived.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountView
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature

object StateToViewModel : (CreateAccountFeature.State) -> CreateAccountView.ViewModel {
    override fun invoke(state: CreateAccountFeature.State): CreateAccountView.ViewModel {
        // Ready only when both fields are non-empty and neither has an error; for example, email
        // "a@b" with password "" gives false. The processing value does not affect readiness.
        val readyToProceed =
            state.email.isNotEmpty()
                    && state.password.isNotEmpty()
                    && !state.emailError
                    && !state.passwordError

        return CreateAccountView.ViewModel(
            state.email,
            state.password,
            readyToProceed,
            state.emailError,
            state.passwordError,
            state.processing
        )
    }
}
