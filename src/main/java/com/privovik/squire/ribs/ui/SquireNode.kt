/*
 * Abstract base for the app's RIB nodes that forwards its arguments unchanged to SquireBaseNode,
 * with shorter constructors that fill in defaults.
 */
package com.privovik.squire.ribs.ui

import com.badoo.ribs.clienthelper.interactor.Interactor
import com.badoo.ribs.routing.router.Router
import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.core.view.RibView

abstract class SquireNode<V : RibView>
/**
 * The primary constructor is the only one taking viewPlugins; both overloads below delegate to it.
 */
constructor(
        buildParams: BuildParams,
        viewFactory: Function1<ViewGroup, V?>?,
        router: Router<*>?,
        interactor: Interactor<*>,
        viewPlugins: Set<Any>,
) : SquireBaseNode<V>(buildParams, viewFactory, router, interactor, viewPlugins) {

    /**
     * Passes a new empty HashSet as view plugins, so a node built this way starts with no plugins.
     */
    constructor(
            buildParams: BuildParams,
            viewFactory: Function1<ViewGroup, V?>?,
            router: Router<*>?,
            interactor: Interactor<*>,
    ) : this(buildParams, viewFactory, router, interactor, HashSet())

    /**
     * Overload for nodes without a router of their own.
     */
    constructor(
            buildParams: BuildParams,
            viewFactory: Function1<ViewGroup, V?>?,
            interactor: Interactor<*>,
    ) : this(buildParams, viewFactory, null, interactor, HashSet())

}
