/*
 * Hands every analytics call to each analytics service; identify and reset also reach the
 * identifiers (crash and log tools that only need the user) and the identifiable analytics, which
 * alone receive the private properties.
 */
package com.privovik.common.analytics

class AnalyticsAggregator(
    private val analytics: List<AnalyticsService>,
    private val identifiers: List<IdentifiableService>,
    private val identifiableAnalytics: List<AnalyticsService>,
) : AnalyticsAggregatorService {

    override fun trackName(name: String, properties: Map<*, *>) {
        analytics.forEach { it.trackName(name, properties) }
    }

    override fun trackScreen(screenName: String, properties: Map<*, *>) {
        analytics.forEach { it.trackScreen(screenName, properties) }
    }

    override fun track(event: AnalyticsEvent, properties: Map<*, *>) {
        analytics.forEach { it.track(event, properties) }
    }

    override fun setUserProperties(properties: Map<*, *>) {
        analytics.forEach { it.setUserProperties(properties) }
    }

    override fun setPrivateProperties(properties: Map<*, *>) {
        identifiableAnalytics.forEach { it.setUserProperties(properties) }
    }

    override fun identify(userId: String) {
        identifiers.forEach { it.identify(userId) }
        identifiableAnalytics.forEach { it.identify(userId) }
    }

    override fun reset() {
        identifiers.forEach { it.reset() }
        identifiableAnalytics.forEach { it.reset() }
    }
}
