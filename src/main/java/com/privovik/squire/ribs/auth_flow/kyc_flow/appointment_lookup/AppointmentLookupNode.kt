/*
 * Joins the appointment lookup view factory, router and interactor into one node on the app's
 * SquireNode base; the view factory may be null.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class AppointmentLookupNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> AppointmentLookupView)?,
    router: AppointmentLookupRouter,
    interactor: AppointmentLookupInteractor
) : SquireNode<AppointmentLookupView>(buildParams, viewFactory, router, interactor)
