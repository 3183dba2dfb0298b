/*
 * Builds the analytics aggregator that the dependency graph hands out, picking its sinks from
 * build flags and the runtime environment. Each get() call starts from empty lists, adds the
 * logcat sink when SHOW_LOGS is on, and adds the Firebase and Fullstory sinks only on production
 * with crash tools enabled. The Crashlytics and Datadog identifiers are always passed alongside.
 */
package com.privovik.squire.android.app.di.providers

import com.privovik.common.analytics.AnalyticsAggregator
import com.privovik.common.analytics.AnalyticsAggregatorService
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.analytics.implementations.CrashlyticsIdentifier
import com.privovik.common.analytics.implementations.DatadogIdentifier
import com.privovik.common.analytics.implementations.FirebaseAnalytics
import com.privovik.common.analytics.implementations.FullstoryAnalytics
import com.privovik.common.analytics.implementations.LogcatAnalytics
import com.privovik.common.data.environment.Environment
import com.privovik.common.firebase.FirebaseServicesHolder
import com.privovik.squire.BuildConfig
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

class AnalyticsAggregatorServiceProvider @Inject constructor(
    private val firebaseServicesHolder: FirebaseServicesHolder,
    private val environment: Environment,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val logcatAnalytics: LogcatAnalytics,
    private val fullstoryAnalytics: FullstoryAnalytics,
) :
    Provider<AnalyticsAggregatorService> {
    /**
     * A new aggregator and new lists are created on every call, so whether consumers share one
     * instance depends on how this provider is bound.
     */
    override fun get(): AnalyticsAggregatorService {
        // analytics that also get the user identified
        val identifiableAnalytics = ArrayList<FullstoryAnalytics>()
        // With SHOW_LOGS on and a non-production environment, the analytics list holds only
        // logcatAnalytics and identifiableAnalytics stays empty, while both identifiers are still
        // attached.
        return AnalyticsAggregator(
            analytics = ArrayList<AnalyticsService>().apply {
                // the optional debug logger
                if (BuildConfig.SHOW_LOGS) {
                    Timber.i("Debug Analytics logger is: on because it's a non-release build")
                    add(logcatAnalytics)
                }
                // only allow crash analytic tools if the flag is set and the environment is production
                if (BuildConfig.ENABLE_CRASH_ANALYTIC_TOOLS && environment is Environment.Production) {
                    add(firebaseAnalytics)
                    add(fullstoryAnalytics)
                    // Fullstory is the only sink registered as identifiable, so it appears in both
                    // the analytics list and identifiableAnalytics.
                    identifiableAnalytics.add(fullstoryAnalytics)
                }
            },
            identifiers = listOf(
                CrashlyticsIdentifier(firebaseServicesHolder.crashlytics),
                DatadogIdentifier(),
            ),
            identifiableAnalytics = identifiableAnalytics,
        )
    }
}
