/*
 * Exposes the analyticsService of HomeLocations.Deps as a function object.
 */
package com.privovik.squire.screens.home.locations

import com.privovik.common.analytics.AnalyticsService

object ShowMoreLocationsAnalytics : (HomeLocations.Deps) -> AnalyticsService by { it.analyticsService }
