/*
 * Joins the view factory, router and interactor into a SquireNode for this screen; the view
 * factory may be null.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class ChooseTimeNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> ChooseTimeView)?,
    router: ChooseTimeRouter,
    interactor: ChooseTimeInteractor,
) : SquireNode<ChooseTimeView>(buildParams, viewFactory, router, interactor)
