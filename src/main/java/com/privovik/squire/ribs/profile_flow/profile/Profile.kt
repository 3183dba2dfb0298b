/*
 * Declares the Profile RIB's contract: a sealed Input type, one Close output, a customisation
 * holding a default view factory and an optional transition handler, and the dependencies it
 * needs: a scope, an Input stream and a root consumer.
 */
package com.privovik.squire.ribs.profile_flow.profile

import com.badoo.ribs.core.Rib as RibInterface
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.root.RootConsumer
import com.badoo.ribs.routing.transition.TransitionHandler
import io.reactivex.Observable

interface Profile : RibInterface {

    sealed class Input

    sealed class Output {
        object Close : Output()
    }

    class Customisation(
        val viewFactory: ProfileView.Factory = ProfileViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )

    interface Dependency : CanProvideScope {
        val events: Observable<Input>
        val rootDependency: RootConsumer
    }
}
