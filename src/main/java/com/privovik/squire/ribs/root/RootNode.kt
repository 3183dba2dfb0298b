package com.privovik.squire.ribs.root

import com.badoo.ribs.core.Node as h_2
import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams as d_2
import com.privovik.squire.ribs.ui.SquireNode
import kotlin.collections.CollectionsKt as j0_2

/**
 * ROOT NODE (RIB's VIEW WRAPPER)
 *
 * rib node implementation for RootView view.
 */
internal class RootNode(
    buildParams: d_2,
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
    override fun d(): Boolean = with(j0_2.R(B) as h_2?) {
        // No child means the default handling alone decides.
        if (this != null) {
            // True from the child stops the chain; false falls through to the default.
            if (this.d()) {
                return true
            }
        }
        // Its value becomes the result of the whole with block.
        super.d()
    }
}
