/*
 * Declares the contract of the password-entry screen: what the parent must supply, the commands it
 * can send in, the events it gets back, and the view factory used by default.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

interface InputPassword : Rib {

    /**
     * Besides the scope, the parent provides both ends of communication: a stream of commands and
     * a consumer for results.
     */
    interface Dependency : CanProvideScope {
        val input: ObservableSource<Input>
        val output: Consumer<in Output>
    }

    sealed class Input {

        data class SetCurrentPassword(val password: String) : Input()

        data class ShowChecks(val show: Boolean) : Input()

        data class ShowPasswordImeActionDone(val show: Boolean) : Input()

        object PerformAction : Input()
    }

    sealed class Output {

        data class PasswordUpdated(
            val password: String,
            val isStrong: Boolean
        ) : Output()

        object Proceed : Output()

        object FieldFocused : Output()

        object Success : Output()
    }

    class Customisation(
        val viewFactory: InputPasswordView.Factory = InputPasswordViewImpl.Factory()
    )

}
