/*
 * Stand-in for Datadog's SDK configuration (com.datadog.android.core.configuration.Configuration, not served):
 * holds the features and settings the app chooses.
 */
package com.datadog.android.core.configuration

import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy

/**
 * The builder keeps each choice as given and build() copies them over; unlike the SDK's builder,
 * it keeps first-party hosts without checking that they are valid host names.
 */
data class Configuration(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val trackInteractions: Boolean,
    val viewTrackingStrategy: ActivityViewTrackingStrategy?,
    val longTaskThresholdMs: Long,
    val firstPartyHosts: List<String>
) {
    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        private var trackInteractions = false
        private var viewTrackingStrategy: ActivityViewTrackingStrategy? = null
        private var longTaskThresholdMs = 0L
        private var firstPartyHosts: List<String> = emptyList()

        fun trackInteractions(): Builder = apply { trackInteractions = true }

        fun useViewTrackingStrategy(strategy: ActivityViewTrackingStrategy): Builder =
            apply { viewTrackingStrategy = strategy }

        fun trackLongTasks(longTaskThresholdMs: Long): Builder =
            apply { this.longTaskThresholdMs = longTaskThresholdMs }

        fun setFirstPartyHosts(hosts: List<String>): Builder = apply { firstPartyHosts = hosts }

        fun build(): Configuration = Configuration(
            logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled,
            trackInteractions, viewTrackingStrategy, longTaskThresholdMs, firstPartyHosts
        )
    }
}
