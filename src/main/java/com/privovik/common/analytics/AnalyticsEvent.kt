/*
 * Prints as eventName alone when flowName is null, otherwise as flow.screen.event, where a missing
 * screenName prints as "null".
 */
package com.privovik.common.analytics

class AnalyticsEvent(
    val eventName: String,
    val screenName: String? = null,
    val flowName: String? = null,
) {

    /* Overridden Methods */

    override fun toString() =
            if (flowName == null) {
                eventName
            } else {
                "$flowName.$screenName.$eventName"
            }
}
