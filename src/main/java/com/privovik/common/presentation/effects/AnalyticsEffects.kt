/*
 * SendEvent is an effect whose behaviour is delegated to Effekt.idle, with a lambda that gets the
 * analytics service from the deps and tracks the event name and params.
 */
package com.privovik.common.presentation.effects

import com.privovik.common.analytics.AnalyticsService
import com.privovik.mvu.v2.Effekt

class AnalyticsEffects {
    data class SendEvent<Deps, Msg>(
        val eventName: String,
        val params: Map<String, Any> = emptyMap(),
        val analyticsProvider: Deps.() -> AnalyticsService
    ) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
        deps.analyticsProvider().trackName(eventName, params)
    })
}
