/*
 * Builds the locations screen node by handing its build params, optional view factory, router and
 * interactor to SquireNode; note the router comes before the interactor there.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode
import com.badoo.ribs.core.view.ViewFactory

class LocationsNode(
    buildParams: BuildParams,
    viewFactory: ((android.view.ViewGroup) -> LocationsView)?,
    interactor: LocationsInteractor,
    router: LocationsRouter
) : SquireNode<LocationsView>(buildParams, viewFactory, router, interactor)
