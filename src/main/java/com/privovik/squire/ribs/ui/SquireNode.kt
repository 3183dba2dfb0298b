package com.privovik.squire.ribs.ui

import a9.e_2
import a9.n_2
import android.view.ViewGroup
import rib.build.d_2
import n9.a_2

/**
 * Fixes the view type to V and forwards every argument unchanged to SquireBaseNode.
 */
abstract class SquireNode<V : a_2>
constructor(
        buildParams: d_2,
        viewFactory: Function1<ViewGroup, V>?,
        router: n_2<*>?,
        interactor: e_2,
        viewPlugins: Set<Any>,
) : SquireBaseNode<V>(buildParams, viewFactory, router, interactor, viewPlugins) {

    /**
     * Overload for nodes with no view plugins; the base class decides the default plugin set.
     */
    constructor(
            buildParams: d_2,
            viewFactory: Function1<ViewGroup, V>?,
            router: n_2<*>?,
            interactor: e_2,
    ) : super(buildParams, viewFactory, router, interactor)

}
