/*
 * Adapts RootInteractor to the AppointmentLookup dependency, keeping the given scope and exposing
 * an input that never emits and an output routed into the interactor.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookup
import io.reactivex.functions.Consumer
import toothpick.Scope
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class AppointmentLookupDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : AppointmentLookup.Dependency {

    /**
     * Always the empty observable, never built from the interactor.
     */
    override fun input(): ObservableSource<AppointmentLookup.Input> =
        Observable.empty()

    /**
     * Returns the interactor's signInFlowHandler as the output consumer.
     */
    override fun output(): Consumer<in AppointmentLookup.Output> =
        interactor.signInFlowHandler
}
