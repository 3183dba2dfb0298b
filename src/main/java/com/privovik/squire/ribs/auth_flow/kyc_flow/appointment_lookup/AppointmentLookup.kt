/*
 * Sets out what the appointment lookup screen needs from its parent and what it gives back: a
 * scope and an input stream, a consumer for its results, and optional view and transition
 * overrides.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.badoo.ribs.routing.transition.TransitionHandler
import io.reactivex.functions.Consumer
import io.reactivex.ObservableSource

interface AppointmentLookup : Rib {

    interface Dependency : CanProvideScope {
        fun input(): ObservableSource<Input>

        fun output(): Consumer<in Output>
    }

    sealed class Input

    sealed class Output {
        object Close : Output()
        /**
         * Carries the response of a lookup by confirmation so the parent can go on with that
         * appointment.
         */
        data class AppointmentFound(val appointment: ApptByConfirmationResponse) : Output()
    }

    class Customisation(
        val viewFactory: AppointmentLookupView.Factory = AppointmentLookupViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )
}
