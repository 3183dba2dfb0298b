/*
 * Turns main-flow view events into analytics records. Each press event listed in the when maps to
 * an action name, and only those events are sent to the app-wide tracker with the fixed fields
 * "main" and "home".
 */
package com.privovik.squire.ribs.home_screen.main.main_flow.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowView
import io.reactivex.functions.Consumer as ViewRenderer

object MainFlowAnalytics : ViewRenderer<MainFlowView.Event> {

    override fun accept(event: MainFlowView.Event) {
        // Events with no branch fall to else and yield null, so they are not tracked. A new Event
        // subtype needs its own branch here before it is counted.
        val eventAction = when(event) {
            is MainFlowView.Event.PressedSignUp -> "sign_up"
            is MainFlowView.Event.PressedSignOut -> "sign_out"
            is MainFlowView.Event.PressedViewProfile -> "profile"
            is MainFlowView.Event.PressedSupport -> "support"
            is MainFlowView.Event.PressedAppointment -> "appointments"
            is MainFlowView.Event.PressedCards -> "cards"
            is MainFlowView.Event.OpenWebView -> "open_webpage"
            else -> null
        }
        if (eventAction != null) {
            val analyticsEvent = AnalyticsEvent(
                eventAction,
                "main",
                "home"
            )
            // No extra attributes are attached; the property map is empty.
            SquireApp.analytics.track(analyticsEvent, emptyMap<Any?, Any?>())
        }
    }
}
