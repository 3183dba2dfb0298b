package com.privovik.squire.ribs.appointment_details_flow.reschedule

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams as d_2
import com.privovik.squire.ribs.ui.SquireNode

/**
 * Needs no behaviour of its own; the router and interactor supply it all.
 */
class RescheduleNode(
    buildParams: d_2,
    viewFactory: ((ViewGroup) -> RescheduleView)?,
    router: RescheduleRouter,
    interactor: RescheduleInteractor,
) : SquireNode<RescheduleView>(
    buildParams = buildParams,
    viewFactory = viewFactory,
    router = router,
    interactor = interactor
)
