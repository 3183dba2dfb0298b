/*
 * The main flow node, built on SquireNode with the router and interactor, overrides only back
 * handling.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow

import android.view.ViewGroup
import com.privovik.squire.ribs.home_screen.main.appointments.Appointments
import com.privovik.squire.ribs.home_screen.main.locations.Locations
import com.privovik.squire.ribs.ui.SquireNode
import com.privovik.squire.utils.contentOf
import com.badoo.ribs.core.modality.BuildParams as RibNode

class MainFlowNode(
    buildParams: RibNode,
    viewFactory: ((ViewGroup) -> MainFlowView)?,
    router: MainFlowRouter,
    interactor: MainFlowInteractor
) : SquireNode<MainFlowView>(buildParams, viewFactory, router, interactor) {

    // Back is not handled while a top-level content screen is shown
    override fun handleBackPress(): Boolean {
        // Returning false reports the press as unhandled so it passes on; other content, such as
        // Default, falls back to the base handling.
        return if (contentOf() is Locations || contentOf() is Appointments)
            false
        else super.handleBackPress()
    }
}
