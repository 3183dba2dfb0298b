/*
 * Accepts add-card events, each wrapped as ViewEvent, and drops them because accept does nothing.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.analytics

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardView
import io.reactivex.functions.Consumer as ViewRenderer

object AddNewCardAnalytics : ViewRenderer<AddNewCardAnalytics.Event> {

    sealed class Event {
        /**
         * Wraps a view event unchanged.
         */
        data class ViewEvent(val event: AddNewCardView.Event) : Event()
    }

    override fun accept(event: Event) {
        // No events are reported for this screen.
    }
}
