/*
 * Declares the reschedule RIB's contract: what its parent must supply (a scope, a handler for
 * results and a relay of inputs), the one input that loads an appointment with its shop, barber
 * and services, and the two results it can report.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.Barber
import com.privovik.squire.data.migration.Service
import com.privovik.squire.data.migration.Shop
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsEventHandler
import com.jakewharton.rxrelay2.Relay
import com.badoo.ribs.routing.transition.TransitionHandler

interface Reschedule : Rib {

    interface Dependency : CanProvideScope {

        val output: AppointmentDetailsEventHandler
        val input: Relay<Input>
    }

    sealed class Input {
        data class SetData(
            val appointmentId: String,
            val shop: Shop,
            val barber: Barber,
            val services: Collection<Service>,
        ) : Input()
    }

    /**
     * Both results are objects, so they carry no data and are compared by identity.
     */
    sealed class Output {
        object Close : Output()
        object Rescheduled : Output()
    }

    /**
     * Defaults give the stock view implementation and no transition handler, which
     * RescheduleRouter accepts as null.
     */
    class Customisation(
        val viewFactory: RescheduleView.Factory = RescheduleViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null,
    )
}
