/*
 * Accepts analytics events, whose one kind wraps a ProfileView event, and does nothing with each
 * event it gets.
 */
package com.privovik.squire.ribs.profile_flow.profile.analytics

import com.privovik.squire.ribs.profile_flow.profile.ProfileView
import io.reactivex.functions.Consumer as ViewRenderer

internal class ProfileAnalytics : ViewRenderer<ProfileAnalytics.Event> {

    override fun accept(event: Event) {
    }

    sealed class Event {
        data class ViewEvent(val event: ProfileView.Event) : Event()
    }
}
