/*
 * Receives this screen's view events wrapped in Event and drops them all in accept, so nothing is
 * recorded or forwarded.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture.analytics

import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureView
import io.reactivex.functions.Consumer

class ChoosePictureAnalytics : Consumer<ChoosePictureAnalytics.Event> {

    sealed class Event {
        data class ViewEvent(val event: ChoosePictureView.Event) : Event()
    }

    override fun accept(event: Event) {
        // Events of this screen are not tracked
    }
}
