/*
 * Sends analytics to Firebase Analytics: events and screens as logged events with their
 * properties as parameters, user properties as Firebase user properties, the user id on identify.
 */
package com.privovik.common.analytics.implementations

import android.os.Bundle
import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.firebase.FirebaseServicesHolder
import javax.inject.Inject

class FirebaseAnalytics @Inject constructor(
    private val servicesHolder: FirebaseServicesHolder
) : AnalyticsService {

    override fun trackName(name: String, properties: Map<*, *>) {
        servicesHolder.analytics.logEvent(name.toEventName(), properties.toBundle())
    }

    override fun trackScreen(screenName: String, properties: Map<*, *>) {
        servicesHolder.analytics.logEvent(
            "screen_view",
            properties.toBundle().apply { putString("screen_name", screenName) }
        )
    }

    override fun track(event: AnalyticsEvent, properties: Map<*, *>) {
        trackName(event.toString(), properties)
    }

    override fun setUserProperties(properties: Map<*, *>) {
        properties.forEach { (key, value) -> servicesHolder.analytics.setUserProperty(key.toString(), value?.toString()) }
    }

    override fun identify(userId: String) {
        servicesHolder.analytics.setUserId(userId)
    }

    override fun reset() {
        servicesHolder.analytics.setUserId(null)
    }

    // Firebase event names take letters, digits and underscores only, at most 40 characters.
    private fun String.toEventName(): String = replace(Regex("[^A-Za-z0-9_]"), "_").take(40)

    private fun Map<*, *>.toBundle(): Bundle = Bundle().also { bundle ->
        forEach { (key, value) -> bundle.putString(key.toString(), value?.toString()) }
    }
}
