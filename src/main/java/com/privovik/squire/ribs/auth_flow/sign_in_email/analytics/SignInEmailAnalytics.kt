/*
 * Tracks sign-in-by-email analytics: it takes feature wishes, maps four of them to fixed event
 * names, and sends each one as an event tagged with this screen and the injected flow name.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.common.analytics.AnalyticsService
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature.Wish
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import javax.inject.Inject
import io.reactivex.functions.Consumer as ViewRenderer

class SignInEmailAnalytics @Inject constructor(
    @FlowName
    private val flow: String,
    private val analyticsService: AnalyticsService
) : ViewRenderer<Wish> {

    private val analyticsSource: String = "sign_in_email"

    override fun accept(event: Wish) {
        // Any other wish maps to null, and the elvis return exits before an event is built, so
        // UpdateEmail, for example, is never tracked.
        val name = when (event) {
            Wish.Close -> "close"
            Wish.ConfirmSignedIn -> "signed_in"
            Wish.ShowCode -> "get_code"
            Wish.RequestCodeAgain -> "request_code_again"
            else -> null
        } ?: return
        val analyticsEvent = AnalyticsEvent(
            eventName = name,
            screenName = analyticsSource,
            flowName = flow
        )
        analyticsService.track(analyticsEvent)
    }
}
