/*
 * Declares the contract of the appointments-list RIB: what a parent must supply, the inputs it can
 * push in through the relay, the outputs sent to the root consumer, and the view and transition
 * customisation.
 */
package com.privovik.squire.ribs.home_screen.appointments_list

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.ribs.root.RootConsumer
import com.jakewharton.rxrelay2.Relay
import com.badoo.ribs.routing.transition.TransitionHandler

interface AppointmentsList : Rib {


    /**
     * A scope must be available because the builder opens a child Toothpick scope from it.
     */
    interface Dependency : CanProvideScope {
        fun rootConsumer(): RootConsumer
        fun relay(): Relay<Input>
    }

    sealed class Input {
        object RefreshAppointments : Input()
        data class AppointmentsInput(val appointments: List<Appointment>) : Input()
    }

    sealed class Output {
        object Close : Output()
        data class AppointmentSelected(val appointment: Appointment) : Output()
    }

    class Customisation(
        val viewFactory: AppointmentsListView.Factory = AppointmentsListViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )
}
