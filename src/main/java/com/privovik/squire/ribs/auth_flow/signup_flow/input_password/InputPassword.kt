package com.privovik.squire.ribs.auth_flow.signup_flow.input_password

import com.badoo.ribs.core.Rib as k_2
import com.privovik.squire.android.app.CanProvideScope
import io.reactivex.ObservableSource as r_2
import io.reactivex.functions.Consumer as e_2

interface InputPassword : k_2 {

    interface Dependency : CanProvideScope {
        val input: r_2<Input>
        val output: e_2<in Output>
    }

    /**
     * Messages a parent can push into this RIB; they reach the feature through InputToWish.
     */
    sealed class Input {

        data class SetCurrentPassword(val password: String) : Input()

        data class ShowChecks(val show: Boolean) : Input()

        data class ShowPasswordImeActionDone(val show: Boolean) : Input()

        object PerformAction : Input()
    }

    /**
     * Events this RIB reports upward; PasswordUpdated carries both the text and whether it counted
     * as strong.
     */
    sealed class Output {

        data class PasswordUpdated(
            val password: String,
            val isStrong: Boolean
        ) : Output()

        object Proceed : Output()

        object FieldFocused : Output()

        object Success : Output()
    }

    /**
     * The default view factory is InputPasswordViewImpl's; pass another to swap the view.
     */
    class Customisation(
        val viewFactory: InputPasswordView.Factory = InputPasswordViewImpl.Factory()
    )

}
