package com.privovik.squire.data.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.ribs.home_screen.main.locations.analytics.LocationsAnalytics
import io.reactivex.functions.Consumer

/**
 * Turns each wish into one analytics event; an event name takes precedence over a screen name, and
 * wishes yielding neither are not tracked.
 */
abstract class FeatureAnalytics<Wish : Any> : Consumer<Wish> {
    /** Names a subclass gives its screen events (LocationsAnalytics sets both). */
    open val screenName: String? = null

    open val featureName: String? = null

    override fun accept(viewModel: Wish) {
        val screenName = getScreenName(viewModel)
        val eventName = getEventName(viewModel)

        val event = when {
            eventName != null -> AnalyticsEvent(eventName)
            // Screen events always carry the locations feature and screen names, whatever the
            // subclass.
            screenName != null -> AnalyticsEvent(
                screenName,
                LocationsAnalytics.featureName,
                LocationsAnalytics.screenName
            )
            else -> null
        }

        if (event != null) {
            SquireApp.analytics.track(event)
        }
    }

    abstract fun getScreenName(viewModel: Wish): String?

    abstract fun getEventName(viewModel: Wish): String?
}
