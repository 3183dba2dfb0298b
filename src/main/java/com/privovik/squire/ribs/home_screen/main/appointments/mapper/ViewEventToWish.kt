/*
 * Turns view events into feature wishes. It returns null for an event that no wish handles.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.mapper

import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsView
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature

internal object ViewEventToWish : (AppointmentsView.Event) -> AppointmentsFeature.Wish? {

    override fun invoke(event: AppointmentsView.Event): AppointmentsFeature.Wish? =
            when (event) {
                is AppointmentsView.Event.BookButtonClicked -> AppointmentsFeature.Wish.BookClicked
                is AppointmentsView.Event.AppointmentClicked -> AppointmentsFeature.Wish.AppointmentClicked(event.appointment)
                is AppointmentsView.Event.ActionButtonClicked -> AppointmentsFeature.Wish.ActionButtonClicked(event.appointment)
                is AppointmentsView.Event.Refresh -> AppointmentsFeature.Wish.Refresh
                is AppointmentsView.Event.ViewAppointments -> null
            }
}
