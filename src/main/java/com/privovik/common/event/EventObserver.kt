/*
 * Observer that unwraps each incoming Event at most once and passes the content to the stored
 * handler.
 */
package com.privovik.common.event

import android.os.Parcelable
import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T : Parcelable>(onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {


    val handler = onEventUnhandledContent

    /**
     * A null event is ignored. Because consuming flips the flag inside the Event itself, a second
     * observer of the same Event receives nothing.
     */
    override fun onChanged(event: Event<T>) {
        event?.let {
            it.getContentIfNotHandled()?.let {
                handler(it)
            }
        }
    }
}
