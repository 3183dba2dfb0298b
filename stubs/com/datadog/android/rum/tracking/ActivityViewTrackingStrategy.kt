/*
 * Stand-in for Datadog's activity view tracking (com.datadog.android.rum.tracking.ActivityViewTrackingStrategy,
 * not served): holds the setting; nothing is tracked.
 */
package com.datadog.android.rum.tracking

class ActivityViewTrackingStrategy(val trackExtras: Boolean)
