/*
 * Accepts analytics events that wrap events from the appointments list view and discards each one,
 * since accept has an empty body.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.analytics

import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListView
import io.reactivex.functions.Consumer

object AppointmentsListAnalytics : Consumer<AppointmentsListAnalytics.Event> {

    sealed class Event {
        data class ViewEvent(val event: AppointmentsListView.Event) : Event()
    }

    override fun accept(event: Event) {
        // Events are ignored.
    }

}
