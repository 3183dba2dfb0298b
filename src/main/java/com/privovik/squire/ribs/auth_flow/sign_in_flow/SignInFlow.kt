/*
 * Declares the contract of the sign-in flow node: the outputs it reports to its parent, the
 * dependencies it needs, and the customisation for its view and screen transitions.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow

import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.Customer
import com.badoo.ribs.routing.transition.TransitionHandler.Slider.Gravity as Edge
import io.reactivex.Observable
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.Rib as RibInterface
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.transition.TransitionHandler.Multiple as TransitionHandlerImpl
import com.badoo.ribs.routing.transition.TransitionHandler.Slider as TransitionSpec

interface SignInFlow : RibInterface {

    sealed class Input

    sealed class Output {

        object Close : Output()
        object CloseRibsFlow : Output()

        object SignOutLocally : Output()

        /**
         * Carries the token and customer of a completed sign-in to the parent.
         */
        data class DidSignIn(val token: String, val customer: Customer) : Output()

    }

    /**
     * By default, content configurations slide in from the left edge and overlay configurations
     * from the top. A configuration that matches neither condition gets no slider from this list.
     */
    class Customisation(
        val viewFactory: SignInFlowView.Factory = SignInFlowViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = TransitionHandlerImpl(
            listOf(
                TransitionSpec(
                    gravity = Edge.LEFT,
                    condition = { it.configuration is SignInFlowRouter.Configuration.Content }
                ),
                TransitionSpec(
                    gravity = Edge.TOP,
                    condition = { it.configuration is SignInFlowRouter.Configuration.Overlay }
                ),
            )
        )
    )

    interface Dependency : CanProvideScope {
        val input: Observable<Input>
        // Accepts any supertype of Output, so a consumer of a wider event type can receive these
        // outputs.
        val output: ViewRenderer<in Output>
    }

}
