/*
 * A TransientParceler singleton for lists of booked appointments, constructed with an empty list.
 */
package com.privovik.squire.screens.appointment_list

import com.privovik.common.utils.TransientParceler
import com.privovik.squire.data.features.appointments.Appointment

object AppointmentsTransientParceler
    : TransientParceler<List<Appointment.Booked>>(emptyList())
