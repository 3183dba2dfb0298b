package com.privovik.squire.ribs.auth_flow.auth_home

import com.badoo.ribs.core.Rib as k_2
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupOutputConsumer
import com.jakewharton.rxrelay2.PublishRelay as b_2
import com.badoo.ribs.routing.transition.TransitionHandler as f_2

/**
 * Input only carries the processing flag in. Output lists the four exits this screen can report to
 * its parent.
 */
interface AuthHome : k_2 {
    interface Dependency : CanProvideScope {
        val signUpDependency: SignupOutputConsumer
        val dependencyOutput: b_2<Input>
    }

    /**
     * Both defaults are used as they stand. The builder always creates Customisation() with no
     * arguments, so the view comes from AuthHomeViewImpl.Factory and the transition handler is
     * null.
     */
    class Customisation(
        val viewFactory: AuthHomeView.Factory = AuthHomeViewImpl.Factory(),
        val transitionHandler: f_2? = null,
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
