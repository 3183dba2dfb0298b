/*
 * Sends an analytics event for the close and continue wishes of the second sign-up step, tagged
 * with the injected flow name and a fixed source; other wishes send nothing.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.common.analytics.AnalyticsService
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature.Wish
import io.reactivex.functions.Consumer as ViewRenderer
import javax.inject.Inject

class CreateAccountSecondStepAnalytics @Inject constructor(
    @FlowName private val flow: String,
    private val analyticsService: AnalyticsService,
) : ViewRenderer<Wish> {

    private val eventSource = "create_account"

    /**
     * Wishes such as SetFirstName or SetPhone map to null, so the ?.let skips tracking for them.
     */
    override fun accept(wish: Wish) {
        when (wish) {
            Wish.Close -> "close"
            Wish.Continue -> "continue"
            else -> null
        }?.let { eventName ->
            analyticsService.track(
                AnalyticsEvent(
                    eventName,
                    eventSource,
                    flow
                ))
        }
    }

}
