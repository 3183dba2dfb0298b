/*
 * Turns auth home wishes into analytics events and sends each one to AnalyticsService.track. Every
 * event carries the fixed screen name and the injected flow name.
 */
package com.privovik.squire.ribs.auth_flow.auth_home.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.common.analytics.AnalyticsService
import com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import io.reactivex.functions.Consumer as ViewRenderer
import javax.inject.Inject

class AuthHomeAnalytics @Inject constructor(
    @FlowName private val flow: String,
    private val analyticsService: AnalyticsService
) : ViewRenderer<AuthHomeFeature.Wish> {

    private val screenName: String = "auth_home"

    /**
     * For example, SignIn becomes AnalyticsEvent("sign_in", "auth_home", flow); Processing falls
     * to else and becomes null, so nothing is tracked for it.
     */
    override fun accept(event: AuthHomeFeature.Wish) {
        when (event) {
            AuthHomeFeature.Wish.Close -> "close"
            AuthHomeFeature.Wish.SignIn -> "sign_in"
            AuthHomeFeature.Wish.SignUp -> "sign_up"
            AuthHomeFeature.Wish.SignInWithGoogle -> "sign_in_google"
            else -> null
        }
            ?.let { action: String ->
                AnalyticsEvent(action, screenName, flow)
            }
            ?.let(analyticsService::track)
    }
}
