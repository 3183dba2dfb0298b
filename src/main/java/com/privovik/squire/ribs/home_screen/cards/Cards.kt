/*
 * Declares the contract of the cards screen: what it needs from its parent (a scope, a consumer
 * for its outputs and a stream of inputs), a view factory and transition that can be replaced, and
 * Close as its only output.
 */
package com.privovik.squire.ribs.home_screen.cards

import com.badoo.ribs.core.Rib

import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.root.RootConsumer

import com.badoo.ribs.routing.transition.TransitionHandler.Slider
import com.badoo.ribs.routing.transition.TransitionHandler

import io.reactivex.ObservableSource
import com.badoo.ribs.routing.transition.TransitionHandler.Slider.Gravity

interface Cards : Rib {
    interface Dependency : CanProvideScope {
        val parentDependency: RootConsumer
        val store: ObservableSource<Input>
    }

    class Customisation(
        val viewFactory: CardsView.Factory = CardsViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = Slider(Gravity.TOP) { it.configuration is CardsRouter.Configuration.Overlay }
    )
    sealed class Input {
    }

    sealed class Output {
        object Close : Output()
    }
}
