package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookup
import io.reactivex.functions.Consumer as e_2
import toothpick.Scope
import zr.e0_2

internal class AppointmentLookupDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : AppointmentLookup.Dependency {

    /**
     * Always the shared e0_2.y value, never built from the interactor.
     */
    override val input: e0_2
        get() = e0_2.y

    /**
     * The output slot is backed by signInFlowHandler.
     */
    override val output: e_2
        get() = interactor.signInFlowHandler
}
