/*
 * Maps create-account wishes to analytics events: only Close and Proceed are tracked, each tagged
 * with this screen's name and the injected flow name, and all other wishes are ignored.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.common.analytics.AnalyticsService
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature.Wish
import javax.inject.Inject
import io.reactivex.functions.Consumer as ViewRenderer

class CreateAccountAnalytics @Inject constructor(
  @FlowName private val flow: String,
  private val analyticsService: AnalyticsService,
) : ViewRenderer<Wish> {
  private val screenName = "create_account"

  override fun accept(event: Wish) {
    val analyticsEvent =
      when (event) {
        Wish.Close -> "close"
        // Proceed is reported under the event name "confirm", not "proceed".
        Wish.Proceed -> "confirm"
        else -> null
      }?.let {
        AnalyticsEvent(
          eventName = it,
          screenName = screenName,
          flowName = flow,
        )
      }

    // A null result, as for SetEmail, means nothing is sent to the analytics service.
    analyticsEvent?.let(analyticsService::track)
  }
}
