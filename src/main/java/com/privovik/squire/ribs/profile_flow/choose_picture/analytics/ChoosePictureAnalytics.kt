package com.privovik.squire.ribs.profile_flow.choose_picture.analytics

import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureView
import io.reactivex.functions.Consumer as e_2

/**
 * Every ViewEvent of this screen reaches d and is dropped there, so nothing from it is recorded.
 */
class ChoosePictureAnalytics : e_2<ChoosePictureAnalytics.Event> {

    sealed class Event {
        data class ViewEvent(val event: ChoosePictureView.Event) : Event()
    }

    override fun accept(event: Event) {
        // Events of this screen are not tracked
    }
}
