/*
 * trackName and track default to an empty property map, while trackScreen always needs one passed.
 */
package com.privovik.common.analytics

interface AnalyticsService : IdentifiableService {

    fun trackName(name: String, properties: Map<*, *> = emptyMap<Any?, Any?>())

    fun trackScreen(screenName: String, properties: Map<*, *>,)

    fun track(event: AnalyticsEvent, properties: Map<*, *> = emptyMap<Any?, Any?>())

    fun setUserProperties(properties: Map<*, *>)

    /** Identifies the signed-in customer (the sign-in feature's name for [identify]). */
    fun setUserId(userId: String) = identify(userId)
}
