/*
 * Identifies the appointment to show, either by a bare id or by a full Appointment object. Both
 * cases expose id, and the object case reads it from the appointment.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import com.privovik.squire.data.migration.Appointment

sealed class AppointmentDetailsArgs {
    abstract val id: String

    data class AppointmentId(
        override val id: String
    ) : AppointmentDetailsArgs()

    data class AppointmentObject(
        val appointment: Appointment
    ) : AppointmentDetailsArgs() {
        override val id = appointment.id
    }
}
