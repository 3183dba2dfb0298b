/*
 * Defines the signup RIB's contract: the outputs it sends to its parent, the default view factory
 * and transitions, and what the parent must supply. The parent supplies a scope, an output
 * consumer and an input stream.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.root.RootConsumer
import com.badoo.ribs.routing.transition.TransitionHandler.Slider.Gravity as Edge
import io.reactivex.Observable
import com.badoo.ribs.core.Rib as RibInterface
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.transition.TransitionHandler.Multiple as TransitionHandlerImpl
import com.badoo.ribs.routing.transition.TransitionHandler.Slider as TransitionSpec

interface Signup : RibInterface {

    sealed class Output {

        object Close : Output()
        object Success : Output()
        object CloseRibsFlow : Output()
        object SignOutLocally : Output()
    }

    /**
     * By default, Content configurations slide in from the left edge and Overlay configurations
     * slide in from the top. The transitionHandler may also be passed as null.
     */
    class Customisation(
        val viewFactory: SignupView.Factory = SignupViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = TransitionHandlerImpl(
            listOf(
                TransitionSpec(Edge.LEFT, condition = {
                    it.configuration is SignupRouter.Configuration.Content
                }),
                TransitionSpec(Edge.TOP, condition = {
                    it.configuration is SignupRouter.Configuration.Overlay
                })
            )
        )
    )

    sealed class Input

    /**
     * SignupBuilder takes the scope from here to open its sub-scope. It hands output and input to
     * the interactor, which maps feature news onto output and parent input into feature wishes.
     */
    interface Dependency : CanProvideScope {

        val output: RootConsumer

        val input: Observable<Input>
    }
}
