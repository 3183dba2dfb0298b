/*
 * Wraps every card view event in the analytics view event, so each view event has a matching
 * analytics event and none is dropped.
 */
package com.privovik.squire.ribs.home_screen.cards.mapper

import com.privovik.squire.ribs.home_screen.cards.CardsView
import com.privovik.squire.ribs.home_screen.cards.analytics.CardsAnalytics

object ViewEventToAnalyticsEvent : (CardsView.Event) -> CardsAnalytics.Event? {
    override fun invoke(event: CardsView.Event): CardsAnalytics.Event? {
        return CardsAnalytics.Event.ViewEvent(event)
    }
}
