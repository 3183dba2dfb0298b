/*
 * Wraps every reschedule view event unchanged in an analytics view event, so each user action,
 * Close included, can be handed to analytics without filtering or translation.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper

import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleView
import com.privovik.squire.ribs.appointment_details_flow.reschedule.analytics.RescheduleAnalytics

object ViewEventToAnalyticsEvent : (RescheduleView.Event) -> RescheduleAnalytics.Event.ViewEvent {
    override fun invoke(
        viewEvent: RescheduleView.Event,
    ): RescheduleAnalytics.Event.ViewEvent {
        return RescheduleAnalytics.Event.ViewEvent(
            event = viewEvent
        )
    }
}
