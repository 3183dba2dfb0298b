/*
 * Adapts RootInteractor to the AppointmentDetails dependency contract, passing the shared scope
 * through and supplying the interactor's kycHandler as the router builder.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetails
import toothpick.Scope
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class AppointmentDetailsDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : AppointmentDetails.Dependency {

    /**
     * Always the empty observable, with no interactor involvement.
     */
    override val parentListener: ObservableSource<AppointmentDetails.Input>
        get() = Observable.empty()

    /**
     * Read from the interactor on each access, not cached.
     */
    override val routerBuilder: RootConsumer
        get() = interactor.kycHandler
}
