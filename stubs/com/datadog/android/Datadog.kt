/*
 * Stand-in for Datadog's Android SDK entry point (com.datadog.android.Datadog, dd-sdk-android 1.x, not served;
 * the service can't be reached from here): keeps what the app initializes it with and sends nothing.
 */
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    var credentials: Credentials? = null
        private set
    var configuration: Configuration? = null
        private set
    var trackingConsent: TrackingConsent = TrackingConsent.PENDING
        private set

    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        this.credentials = credentials
        this.configuration = configuration
        this.trackingConsent = trackingConsent
    }

    fun isInitialized(): Boolean = credentials != null

    fun setTrackingConsent(consent: TrackingConsent) {
        trackingConsent = consent
    }

    /** The user the next logs and sessions would be tagged with (null id: none). */
    var userInfo: Map<String, Any?> = emptyMap()
        private set

    fun setUserInfo(
        id: String? = null,
        name: String? = null,
        email: String? = null,
        extraInfo: Map<String, Any?> = emptyMap()
    ) {
        userInfo = extraInfo + mapOf("id" to id, "name" to name, "email" to email)
    }
}
