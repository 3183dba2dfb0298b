/*
 * Analytics sink for the edit-profile container: Event has one subtype, ViewEvent, which wraps a
 * view event, and accept, as an RxJava Consumer, discards each event.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.analytics

import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.EditProfileContainerView

import io.reactivex.functions.Consumer

internal class EditProfileContainerAnalytics : Consumer<EditProfileContainerAnalytics.Event> {
    sealed class Event {
        data class ViewEvent(val event: EditProfileContainerView.Event) : Event()
    }

    override fun accept(event: Event) {
        // Events are not reported.
    }
}
