package com.privovik.squire.ribs.appointment_details_flow.add_tip.analytics

import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView
import io.reactivex.functions.Consumer

/**
 * Implements Consumer for this screen's events; view events reach it wrapped in Event.ViewEvent.
 */
object AddTipAnalytics : Consumer<AddTipAnalytics.Event> {
    sealed class Event {
        data class ViewEvent(
            val event: AddTipView.Event
        ) : Event()
    }
    
    override fun accept(event: Event) {
        // Events are accepted but not reported anywhere.
    }
}
