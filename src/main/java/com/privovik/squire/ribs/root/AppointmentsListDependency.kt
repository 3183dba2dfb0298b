package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsList
import com.jakewharton.rxrelay2.PublishRelay as b_2
import toothpick.Scope

internal class AppointmentsListDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : AppointmentsList.Dependency {

    /**
     * The parent listener slot is backed by maintenanceHandler, read on every access.
     */
    override val parentListener: RootConsumer
        get() = interactor.maintenanceHandler

    /**
     * Relay read from the interactor on each access.
     */
    override val homeMainFlowRelay: b_2
        get() = interactor.homeMainFlowRelay
}
