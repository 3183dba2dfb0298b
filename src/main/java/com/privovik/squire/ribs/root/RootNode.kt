package com.privovik.squire.ribs.root

import com.badoo.ribs.core.Node
import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

/**
 * ROOT NODE (RIB's VIEW WRAPPER)
 *
 * rib node implementation for RootView view.
 */
internal class RootNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> RootView?)?,
    router: RootRouter,
    interactor: RootInteractor,
) : SquireNode<RootView>(
    buildParams,
    viewFactory,
    router,
    interactor
){

    // Lets the child node handle it first, then falls back to the default handling.
    override fun handleBackPress(): Boolean = with(children.lastOrNull() as Node?) {
        // No child means the default handling alone decides.
        if (this != null) {
            // True from the child stops the chain; false falls through to the default.
            if (this.handleBackPress()) {
                return true
            }
        }
        // Its value becomes the result of the whole with block.
        super.handleBackPress()
    }
}
