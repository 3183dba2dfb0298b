/*
 * Receives analytics events for the card screen, each wrapping one view event; accept has an empty
 * body, so no event has any effect.
 */
package com.privovik.squire.ribs.home_screen.cards.analytics

import com.privovik.squire.ribs.home_screen.cards.CardsView
import io.reactivex.functions.Consumer as ViewRenderer

object CardsAnalytics : ViewRenderer<CardsAnalytics.Event> {
    override fun accept(event: Event) {
    }

    sealed class Event {
        data class ViewEvent(val event: CardsView.Event) : Event()
    }

}
