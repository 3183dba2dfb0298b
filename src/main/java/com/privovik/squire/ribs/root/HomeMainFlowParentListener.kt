/*
 * Passes each HomeMainFlow output, unchanged, to the root interactor's splashHandler.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.screens.home.main_flow.HomeMainFlow

class HomeMainFlowParentListener(private val interactor: RootInteractor): HomeMainFlow.ParentListener {
    override fun onOutput(output: HomeMainFlow.Output) {
        interactor.splashHandler.accept(output)
    }
}
