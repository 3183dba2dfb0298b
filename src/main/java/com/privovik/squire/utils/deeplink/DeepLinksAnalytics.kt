/*
 * Turns each parsed deep link result into a short type label and reports one "Deep Link Opened"
 * event through the analytics service, with that label under the "type" key.
 */
package com.privovik.squire.utils.deeplink

import com.privovik.common.analytics.AnalyticsService
import javax.inject.Inject

/**
 * Tracks each deep link the app opened, with the kind of link.
 */
class DeepLinksAnalytics @Inject constructor(private val analyticsService: AnalyticsService) {

    fun trackDeepLink(result: DeepLinkResult) {
        // The when is an expression over the sealed DeepLinkResult, so it must cover every
        // subclass, and a new subclass will not compile here until it gets a label.
        val type = when (result) {
            is DeepLinkResult.Appointment -> "appointment"
            is DeepLinkResult.ReservationCode -> "reservation_code"
            is DeepLinkResult.ShortLink -> "short_link"
            is DeepLinkResult.MalformedDeepLink -> "malformed"
            is DeepLinkResult.UnknownDeepLink -> "unknown"
        }
        analyticsService.trackName("Deep Link Opened", mapOf("type" to type))
    }
}
