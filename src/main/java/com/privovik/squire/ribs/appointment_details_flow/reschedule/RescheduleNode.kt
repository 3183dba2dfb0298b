/*
 * Thin subclass of SquireNode that passes the builder's parameters, the nullable view factory, the
 * router and the interactor through unchanged.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class RescheduleNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> RescheduleView)?,
    router: RescheduleRouter,
    interactor: RescheduleInteractor,
) : SquireNode<RescheduleView>(
    buildParams = buildParams,
    viewFactory = viewFactory,
    router = router,
    interactor = interactor
)
