/*
 * Sends appointment-details view events to the app-wide analytics tracker, each as a fixed event
 * name tagged with flow "appointment_details" and screen "home". As an RxJava Consumer it can be
 * subscribed directly to the view's event stream. Events with no name listed here are dropped
 * before any tracking call.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsView
import io.reactivex.functions.Consumer

object AppointmentDetailsAnalytics : Consumer<AppointmentDetailsView.Event> {

    override fun accept(event: AppointmentDetailsView.Event) {
        // The else branch gives null, and the elvis return then skips tracking. CancelIsShown
        // splits in two: "cancel" when shown is true and "cancel.no" when false. The Cancel event
        // itself is logged as "cancel.yes".
        val name = when (event) {
            is AppointmentDetailsView.Event.Cancel -> "cancel.yes"
            is AppointmentDetailsView.Event.CancelIsShown -> if (event.shown) "cancel"
                                                             else "cancel.no"
            is AppointmentDetailsView.Event.Close -> "close"
            is AppointmentDetailsView.Event.AddCode -> "add_code"
            is AppointmentDetailsView.Event.Reschedule -> "reschedule"
            is AppointmentDetailsView.Event.Rebook -> "Start Booking"
            is AppointmentDetailsView.Event.ToggleTaxes -> "toggle_taxes"
            is AppointmentDetailsView.Event.AddTip -> "add_tip"
            is AppointmentDetailsView.Event.GetDirections -> "get_directions"
            is AppointmentDetailsView.Event.RemoveCode -> "remove_code"
            is AppointmentDetailsView.Event.SendMessage -> "send_message"
            is AppointmentDetailsView.Event.SetRecurring -> "set_recurring"
            is AppointmentDetailsView.Event.AddToCalendar-> "add_to_calendar"
            else -> null
        } ?: return
        // No extra properties are sent, so the event name is the only value that differs between
        // calls.
        SquireApp.analytics.track(
            AnalyticsEvent(
                eventName = name,
                flowName = "appointment_details",
                screenName = "home"
            ),
            emptyMap<Any?, Any?>()
        )
    }
}
