/*
 * Converts feature wishes into analytics events for the appointment lookup screen. Only Close and
 * SendCode are tracked, as "close" and "send_code", and each is tagged with the fixed screen name
 * and the injected flow name.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.common.analytics.AnalyticsService
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature.Wish
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import javax.inject.Inject
import io.reactivex.functions.Consumer as ViewRenderer

/**
 * Analytics tracking.
 */
class AppointmentLookupAnalytics @Inject constructor(
    @FlowName private val flow: String,
    private val analyticsService: AnalyticsService
) : ViewRenderer<Wish> {

    val screenName: String
        get() = "appointment_lookup"

    override fun accept(event: Wish) {
        val name = when (event) {
            is Wish.Close -> "close"
            is Wish.SendCode -> "send_code"
            else -> null
        }

        // A null name means the wish is one that is not tracked, so nothing is sent.
        if (name != null) {
            analyticsService.track(AnalyticsEvent(name, screenName, flow))
        }
    }

}
