// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: a RIB's view and the factory that makes it.
package com.badoo.ribs.core.view

import android.view.ViewGroup
import com.badoo.ribs.core.Node

interface RibView {
    /** The view the node adds to its parent's container. */
    val androidView: ViewGroup

    /** Where a child node's view goes; the view's own root unless a RIB says otherwise. */
    fun getParentViewForChild(child: Node): ViewGroup? = androidView
}

/** Given the RIB's view dependency, makes the function that inflates the view into a parent. */
interface ViewFactory<in Dependency, out View : RibView> : (Dependency) -> (ViewGroup) -> View
