/*
 * Sends a named analytics event with no properties through the app-wide analytics instance.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.android.app.SquireApp

private suspend fun trackAnalyticsEvent(event: String) {
    SquireApp.analytics.trackName(event, emptyMap<String, Any>())
}
