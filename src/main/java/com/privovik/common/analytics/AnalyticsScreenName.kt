/*
 * Sealed, so a when over the class, explicit and do-not-track cases can be exhaustive.
 */
package com.privovik.common.analytics

sealed class AnalyticsScreenName {
    data class ClassName(val screenClass: Class<*>) : AnalyticsScreenName()
    data class ExplicitName(val name: String) : AnalyticsScreenName()
    object DoNotTrack : AnalyticsScreenName()
}
