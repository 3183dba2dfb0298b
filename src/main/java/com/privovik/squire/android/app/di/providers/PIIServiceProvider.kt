/*
 * Hands out the injected AnalyticsAggregatorService under the PIIService type, so PII calls also
 * go through the aggregator.
 */
package com.privovik.squire.android.app.di.providers

import com.privovik.common.analytics.AnalyticsAggregatorService
import com.privovik.common.analytics.PIIService
import javax.inject.Inject
import javax.inject.Provider

class PIIServiceProvider @Inject constructor(
    private val analyticsAggregatorService: AnalyticsAggregatorService,
) :
    Provider<PIIService> {
    override fun get() = analyticsAggregatorService
}
