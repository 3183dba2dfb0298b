/*
 * Translates parent inputs into feature wishes: a delivered list becomes SetAppointments with the
 * same appointments, and a refresh request becomes GetAppointments. The when has no else branch,
 * so each new input needs a case.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.mapper

import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsList
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature

internal object InputToWish : (AppointmentsList.Input) -> AppointmentsListFeature.Wish {
    override fun invoke(input: AppointmentsList.Input): AppointmentsListFeature.Wish =
        when (input) {
            is AppointmentsList.Input.AppointmentsInput -> AppointmentsListFeature.Wish.SetAppointments(input.appointments)
            AppointmentsList.Input.RefreshAppointments -> AppointmentsListFeature.Wish.GetAppointments
        }
}
