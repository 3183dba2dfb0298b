/*
 * Turns sign-in-by-phone wishes into analytics events. Four wish types map to an action name,
 * which is tracked with the fixed screen name and the injected flow name. Every other wish is
 * dropped without tracking.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.analytics

import com.privovik.common.analytics.AnalyticsEvent
import com.privovik.common.analytics.AnalyticsService
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature.SignInPhoneFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import javax.inject.Inject
import io.reactivex.functions.Consumer

class SignInPhoneAnalytics @Inject constructor(
  @FlowName private val flow: String,
  private val analyticsService: AnalyticsService
) : Consumer<Any> {
  private val screenName = "sign_in_phone"

  override fun accept(model: Any) {
    // Every value fed in must be a Wish, because anything else throws ClassCastException at this
    // cast.
    val wish = model as SignInPhoneFeature.Wish

    val action = when (wish) {
      is SignInPhoneFeature.Wish.Close -> "close"
      is SignInPhoneFeature.Wish.ConfirmSignedIn -> "signed_in"
      is SignInPhoneFeature.Wish.ShowCode -> "get_code"
      is SignInPhoneFeature.Wish.ResendCode -> "request_code_again"
      else -> null
    } ?: return

    val event = AnalyticsEvent(action, screenName, flow)
    analyticsService.track(event)
  }
}
