package com.privovik.squire.ribs.ui

import com.badoo.ribs.clienthelper.interactor.Interactor as e_2
import com.badoo.ribs.routing.router.Router as n_2
import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams as d_2
import com.badoo.ribs.core.view.RibView as a_2

/**
 * Fixes the view type to V and forwards every argument unchanged to SquireBaseNode.
 */
abstract class SquireNode<V : a_2>
constructor(
        buildParams: d_2,
        viewFactory: Function1<ViewGroup, V?>?,
        router: n_2<*>?,
        interactor: e_2<*>,
        viewPlugins: Set<Any>,
) : SquireBaseNode<V>(buildParams, viewFactory, router, interactor, viewPlugins) {

    /**
     * Overload for nodes with no view plugins; the base class decides the default plugin set.
     */
    constructor(
            buildParams: d_2,
            viewFactory: Function1<ViewGroup, V?>?,
            router: n_2<*>?,
            interactor: e_2<*>,
    ) : this(buildParams, viewFactory, router, interactor, HashSet())

    /**
     * Overload for nodes without a router of their own.
     */
    constructor(
            buildParams: d_2,
            viewFactory: Function1<ViewGroup, V?>?,
            interactor: e_2<*>,
    ) : this(buildParams, viewFactory, null, interactor, HashSet())

}
