/*
 * Declares the contract of the appointments screen: the inputs it accepts, the outputs it reports,
 * what its parent must provide, and the view factory used to build its view.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import com.badoo.ribs.core.Rib as RibInterface
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.migration.Shop
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowOutputHandler
import com.jakewharton.rxrelay2.Relay

interface Appointments : RibInterface {

    /**
     * An input carries a reservation code, a reservation response, or whether the view is
     * currently visible.
     */
    sealed class Input {
        data class ReservationCode(val code: String) : Input()
        data class Reservation(val data: ApptByConfirmationResponse) : Input()
        data class ViewVisible(val visible: Boolean) : Input()
    }

    /**
     * Outputs report whether loading worked and pass on the user's requests to open, view, rebook
     * or book appointments, or to refresh.
     */
    sealed class Output {
        object Loaded : Output()
        data class LoadFailed(val throwable: Throwable) : Output()
        data class OpenAppointment(val appointment: Appointment) : Output()
        data class ViewAppointments(val appointments: List<Appointment>) : Output()
        data class BookAgain(val appointment: Appointment) : Output()
        data class BookAppointment(val shop: Shop?) : Output()

        object Refresh : Output()

    }

    /**
     * Besides a scope, the parent provides the main flow output handler and a relay that receives
     * inputs for analytics.
     */
    interface Dependency : CanProvideScope {
        val mainFlow: MainFlowOutputHandler
        val analytics: Relay<Input>
    }

    class Customisation(val viewFactory: AppointmentsView.Factory)
}
