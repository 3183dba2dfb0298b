/*
 * Defines the password view contract: the view emits feature wishes directly and renders a view
 * model of the password, its rule checks, loading, error and strength flags.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface InputPasswordView : RibView, ObservableSource<InputPasswordFeature.Wish>, Consumer<InputPasswordView.ViewModel> {

    data class ViewModel(
        val password: String,
        val password8chars: Boolean,
        val passwordLetter: Boolean,
        val passwordDigit: Boolean,
        val showChecks: Boolean,
        val loading: Boolean,
        val error: String?,
        val isStrongPassword: Boolean,
        val showPasswordImeActionDone: Boolean = false
    )

    /**
     * The Boolean dependency is the showViewHeader flag the builder passes in.
     */
    interface Factory : ViewFactory<Boolean, InputPasswordView>
}
