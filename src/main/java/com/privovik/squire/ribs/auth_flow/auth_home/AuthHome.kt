/*
 * Declares the contract of the auth home rib: what the parent must provide, optional view and
 * transition customisation, the Processing input it accepts and the four outputs it can emit.
 */
package com.privovik.squire.ribs.auth_flow.auth_home

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupOutputConsumer
import com.jakewharton.rxrelay2.PublishRelay
import com.badoo.ribs.routing.transition.TransitionHandler

interface AuthHome : Rib {
    interface Dependency : CanProvideScope {
        /**
         * Receives the rib's outputs; the builder passes it to the interactor as its output
         * consumer.
         */
        val signUpDependency: SignupOutputConsumer
        /**
         * The parent pushes Input values into this relay, and the builder hands it to the
         * interactor as its input stream.
         */
        val dependencyOutput: PublishRelay<Input>
    }

    /**
     * With the defaults, the standard view factory is used and no transition handler is set.
     */
    class Customisation(
        val viewFactory: AuthHomeView.Factory = AuthHomeViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null,
    )

    sealed class Input {
        data class Processing(val processing: Boolean) : Input()
    }

    sealed class Output {
        object SignIn : Output()
        object SignUp : Output()
        object Close : Output()
        object SignInWithGoogle : Output()
    }
}
