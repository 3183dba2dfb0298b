/*
 * Declares the second signup step's contract. Inputs report whether account creation succeeded or
 * failed. Outputs either close the step or continue with first name, last name and phone. The
 * dependency supplies the scope, the output consumer and the input relay.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupOutputConsumer
import com.jakewharton.rxrelay2.PublishRelay
import com.badoo.ribs.routing.transition.TransitionHandler

interface CreateAccountSecondStep : Rib {
    sealed class Input {
        object AccountCreated : Input()
        object AccountCreationFailed : Input()
    }

    sealed class Output {
        object Close : Output()
        data class Continue(
            val firstName: String,
            val lastName: String,
            val phone: String
        ) : Output()
    }

    interface Dependency : CanProvideScope {
        val output: SignupOutputConsumer
        val input: PublishRelay<Input>
    }

    /**
     * By default the Impl view factory is used and there is no transition handler.
     */
    class Customisation(
        val viewFactory: CreateAccountSecondStepView.Factory = CreateAccountSecondStepViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )
}
