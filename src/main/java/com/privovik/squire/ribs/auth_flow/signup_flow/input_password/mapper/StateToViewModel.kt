/*
 * Builds the view model from feature state. Most fields pass through in order, and two values are
 * derived: the error to show and whether all three password checks pass.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPasswordView
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature

object StateToViewModel : (InputPasswordFeature.State) -> InputPasswordView.ViewModel {

    override fun invoke(state: InputPasswordFeature.State): InputPasswordView.ViewModel {
        with(state) {
            return InputPasswordView.ViewModel(
                password,
                password8chars,
                passwordLetter,
                passwordDigit,
                showChecks,
                loading,
                if (error.isEmpty()) {
                    // This branch runs only when the feature error is empty. A non-empty password
                    // that fails any check, such as "abcdefgh" with no digit, yields an empty
                    // error string. An empty password, or one that passes all checks, yields null.
                    if ((password8chars.not() || passwordDigit.not() || passwordLetter.not()) && password.isEmpty().not()) {
                        ""
                    } else null
                } else error,
                password8chars && passwordDigit && passwordLetter,
                showPasswordImeActionDone
            )
        }
    }
}
