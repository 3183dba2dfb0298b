package com.privovik.squire.data.features.appointments

import com.privovik.squire.data.features.appointments.api.AppointmentsResponse
import com.privovik.squire.data.features.customers.Customer
import com.squareup.moshi.Json

/**
 * What the home screen shows for a reservation code: the state of the reservation (what the main
 * action offers), the customer's profile state and message, the reservation's own appointment and
 * the customer's upcoming and past ones.
 */
data class HomeAppointmentsInfo(
    val state: State,
    val profileState: ProfileState,
    val profileMessage: String,
    val primaryAppointment: Appointment.Booked?,
    val upcomingAppointments: List<Appointment.Booked>,
    val pastAppointments: List<Appointment.Booked>,
) {

    /** The primary appointment first, then the upcoming and the past ones. */
    fun allAppointments(): List<Appointment.Booked> =
        listOfNotNull(primaryAppointment) + upcomingAppointments + pastAppointments

    /** The main action the reservation calls for; a state this version does not know is Unknown. */
    enum class State {
        @Json(name = "confirm")
        Confirm,

        @Json(name = "remind")
        Remind,

        @Json(name = "rebook")
        Rebook,

        Unknown
    }

    data class ProfileState(
        val code: AppointmentsResponse.ProfileState.Code,
        val missingFields: List<AppointmentsResponse.ProfileState.MissingField>,
        val customer: Customer?,
    )
}
