/*
 * Adapts RootInteractor to AppointmentsList: maintenanceHandler serves as the root consumer and
 * homeMainFlowRelay as the input relay, both read from the interactor on every call.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsList
import com.jakewharton.rxrelay2.Relay
import toothpick.Scope

internal class AppointmentsListDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : AppointmentsList.Dependency {

    override fun rootConsumer(): RootConsumer =
        interactor.maintenanceHandler

    override fun relay(): Relay<AppointmentsList.Input> =
        interactor.homeMainFlowRelay
}
