package com.privovik.squire.ribs.home_screen.cards

import a9.k_2

import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.root.RootConsumer

import l9.d_2
import l9.f_2

import zr.e0_2

interface Cards : k_2 {
    interface Dependency : CanProvideScope {
        val parentDependency: RootConsumer
        val store: e0_2<Boolean>
    }

    /**
     * By default, only overlay configurations use the top transition handler.
     */
    class Customisation(
        val viewFactory: CardsView.Factory = CardsViewImpl.Factory(),
        val transitionHandler: f_2? = d_2(k9.f_2.TOP) { it.a is CardsRouter.Configuration.Overlay }
    )
    sealed class Input {
    }

    /**
     * Close is the only output, so the parent can only be asked to close this screen.
     */
    sealed class Output {
        object Close : Output()
    }
}
