/*
 * Wraps each view event unchanged in AddTipAnalytics.Event.ViewEvent, the only event type
 * AddTipAnalytics accepts.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper

import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView
import com.privovik.squire.ribs.appointment_details_flow.add_tip.analytics.AddTipAnalytics

internal object ViewEventToAnalyticsEvent :
    (AddTipView.Event) -> AddTipAnalytics.Event {
    override fun invoke(
        event: AddTipView.Event
    ): AddTipAnalytics.Event = AddTipAnalytics.Event.ViewEvent(event)
}
