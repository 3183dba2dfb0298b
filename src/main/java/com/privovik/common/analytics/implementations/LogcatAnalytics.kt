/*
 * The debug builds' analytics: each call is written to the log instead of being sent anywhere.
 */
package com.privovik.common.analytics.implementations

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.common.analytics.AnalyticsService
import javax.inject.Inject
import timber.log.Timber

class LogcatAnalytics @Inject constructor() : AnalyticsService {

    override fun trackName(name: String, properties: Map<*, *>) {
        // Every line goes through Timber under one tag, so where it appears depends on which
        // Timber trees are planted.
        Timber.tag(TAG).d("event $name $properties")
    }

    override fun trackScreen(screenName: String, properties: Map<*, *>) {
        Timber.tag(TAG).d("screen $screenName $properties")
    }

    override fun track(event: AnalyticsEvent, properties: Map<*, *>) {
        // A typed event is logged through trackName by its toString, so it shares the "event"
        // prefix with named events.
        trackName(event.toString(), properties)
    }

    override fun setUserProperties(properties: Map<*, *>) {
        Timber.tag(TAG).d("user properties $properties")
    }

    override fun identify(userId: String) {
        Timber.tag(TAG).d("identify $userId")
    }

    override fun reset() {
        Timber.tag(TAG).d("reset")
    }

    companion object {
        /**
         * A single tag for every logged call, so all analytics lines can be filtered together.
         */
        private const val TAG = "Analytics"
    }
}
