/*
 * Accepts root view events wrapped as ViewEvent and discards them, because accept does nothing for
 * any event.
 */
package com.privovik.squire.ribs.root.analytics

import com.privovik.squire.ribs.root.RootView
import io.reactivex.functions.Consumer

object RootAnalytics : Consumer<RootAnalytics.Event> {
    sealed class Event {
        data class ViewEvent(val event: RootView.Event) : Event()
    }

    override fun accept(event: Event) {
        // Events are not tracked.
    }
}
