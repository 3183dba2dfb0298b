package com.privovik.squire.ribs.auth_flow.signup_flow.input_password

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature
import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

/**
 * The view emits feature wishes directly and renders ViewModel values.
 */
interface InputPasswordView : a_2, r_2<InputPasswordFeature.Wish>, e_2<InputPasswordView.ViewModel> {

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

    interface Factory : b_2<Boolean, InputPasswordView>
}
