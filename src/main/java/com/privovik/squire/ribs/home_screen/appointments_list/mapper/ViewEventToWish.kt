/*
 * Maps user actions on the list view to feature wishes: selecting an appointment forwards it in
 * SelectAppointment, Cancel asks the feature to Close, and refresh sends GetAppointments, the same
 * wish the parent's refresh input produces.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.mapper

import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListView
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature

internal object ViewEventToWish : (AppointmentsListView.Event) -> AppointmentsListFeature.Wish {
    override fun invoke(event: AppointmentsListView.Event): AppointmentsListFeature.Wish =
        when (event) {
            is AppointmentsListView.Event.AppointmentSelected -> AppointmentsListFeature.Wish.SelectAppointment(event.appointment)
            is AppointmentsListView.Event.Cancel -> AppointmentsListFeature.Wish.Close
            is AppointmentsListView.Event.RefreshAppointments -> AppointmentsListFeature.Wish.GetAppointments
        }
}
