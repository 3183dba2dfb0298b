/*
 * Passes the build params, optional view factory, router and interactor to SquireNode without
 * adding behaviour of its own.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class AppointmentDetailsNode(buildParams: BuildParams, viewFactory: ((ViewGroup) -> AppointmentDetailsView)?, router: AppointmentDetailsRouter, interactor: AppointmentDetailsInteractor) : SquireNode<AppointmentDetailsView>(
    buildParams,
    viewFactory,
    router,
    interactor
) {
}
