/*
 * Declares the auth choice RIB's contract: what it needs from its parent, the inputs it accepts
 * and the outputs it reports.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowConsumer
import io.reactivex.Observable
import com.badoo.ribs.core.Rib as RibInterface
import com.badoo.ribs.routing.transition.TransitionHandler

interface AuthChoice : RibInterface {
    interface Dependency : CanProvideScope {
        val input: Observable<Input>
        /**
         * The interactor takes this as a consumer of Output, so Close and both continue choices
         * are delivered here.
         */
        val output: SignInFlowConsumer
    }

    sealed class Input
    sealed class Output {
        object Close : Output()
        object ContinueWithPhone : Output()
        object ContinueWithEmail : Output()
    }

    /**
     * Defaults give the standard view factory and no transition handler; the builder only ever
     * uses these defaults.
     */
    class Customisation(
        val viewFactory: AuthChoiceView.Factory = AuthChoiceViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )
}
