/*
 * Stand-in for Datadog's tracking consent (com.datadog.android.privacy.TrackingConsent, not served).
 */
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED, NOT_GRANTED, PENDING }
