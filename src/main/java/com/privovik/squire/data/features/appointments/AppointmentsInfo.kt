/*
 * Holds the waiting-list and booked appointments as two separate lists.
 */
package com.privovik.squire.data.features.appointments

data class AppointmentsInfo(
    val waitingListAppointments: List<Appointment.WaitingList>,
    val appointments: List<Appointment.Booked>
)
