/*
 * Combines the analytics and private-property contracts, which share one identify and reset.
 */
package com.privovik.common.analytics

interface AnalyticsAggregatorService :
    AnalyticsService,
    PIIService
