/*
 * Wraps each add-card view event, unchanged, in an analytics ViewEvent, so each view event yields
 * exactly one analytics event.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.mapper

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardView
import com.privovik.squire.ribs.booking_flow.add_new_card.analytics.AddNewCardAnalytics

internal object ViewEventToAnalyticsEvent : (AddNewCardView.Event) -> AddNewCardAnalytics.Event {

    override fun invoke(event: AddNewCardView.Event): AddNewCardAnalytics.Event {
        return AddNewCardAnalytics.Event.ViewEvent(event)
    }
}
