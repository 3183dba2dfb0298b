/*
 * Wraps each view event unchanged in an analytics ViewEvent, so analytics receives every event the
 * view emits, with no filtering and no mapping per type.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.mapper

import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListView
import com.privovik.squire.ribs.home_screen.appointments_list.analytics.AppointmentsListAnalytics

internal object ViewEventToAnalyticsEvent : (AppointmentsListView.Event) -> AppointmentsListAnalytics.Event {
    override fun invoke(event: AppointmentsListView.Event): AppointmentsListAnalytics.Event =
        AppointmentsListAnalytics.Event.ViewEvent(event)
}
