/*
 * Sends analytics to FullStory: events and screens as custom events with their properties, user
 * properties as user variables, the user id on identify, and an anonymous user on reset.
 */
package com.privovik.common.analytics.implementations

import com.fullstory.FS
import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.common.analytics.AnalyticsService
import javax.inject.Inject

class FullstoryAnalytics @Inject constructor() : AnalyticsService {

    override fun trackName(name: String, properties: Map<*, *>) {
        FS.event(name, properties.toStringKeys())
    }

    override fun trackScreen(screenName: String, properties: Map<*, *>) {
        FS.event("screen_view", properties.toStringKeys() + ("screen_name" to screenName))
    }

    override fun track(event: AnalyticsEvent, properties: Map<*, *>) {
        trackName(event.toString(), properties)
    }

    override fun setUserProperties(properties: Map<*, *>) {
        FS.setUserVars(properties.toStringKeys())
    }

    override fun identify(userId: String) {
        FS.identify(userId, emptyMap<String, Any>())
    }

    override fun reset() {
        FS.anonymize()
    }

    private fun Map<*, *>.toStringKeys(): Map<String, Any?> = entries.associate { (key, value) -> key.toString() to value }
}
