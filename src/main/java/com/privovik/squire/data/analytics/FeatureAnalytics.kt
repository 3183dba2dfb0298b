package com.privovik.squire.data.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.squire.android.app.SquireApp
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
            // Screen events carry the feature and screen names that the subclass gives.
            screenName != null -> AnalyticsEvent(
                screenName,
                this.featureName,
                this.screenName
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
