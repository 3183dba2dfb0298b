/*
 * Maps appointments screen view events to analytics names: getEventName returns null for every
 * event, while getScreenName gives four event types a fixed screen name.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.analytics

import com.privovik.squire.data.analytics.FeatureAnalytics
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsView

internal object AppointmentsAnalytics : FeatureAnalytics<AppointmentsView.Event>() {

    override fun getEventName(wish: AppointmentsView.Event): String? {
        return null
    }

    override fun getScreenName(event: AppointmentsView.Event): String? {
        return when (event) {
            is AppointmentsView.Event.ActionButtonClicked -> "main_details"
            is AppointmentsView.Event.AppointmentClicked -> "details"
            is AppointmentsView.Event.BookButtonClicked -> "book"
            is AppointmentsView.Event.ViewAppointments -> "appointments"
            else -> null
        }
    }
}
