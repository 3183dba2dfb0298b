package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetails
import toothpick.Scope
import zr.e0_2

internal class AppointmentDetailsDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : AppointmentDetails.Dependency {

    /**
     * Always the shared e0_2.y value, with no interactor involvement.
     */
    override val parentListener: e0_2
        get() = e0_2.y

    /**
     * The routerBuilder slot is backed by kycHandler, read on every access.
     */
    override val routerBuilder: RootConsumer
        get() = interactor.kycHandler
}
