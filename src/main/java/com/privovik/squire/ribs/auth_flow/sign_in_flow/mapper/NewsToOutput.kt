/*
 * Maps sign-in feature News to a flow Output; every news value, whatever it holds, yields null.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow.mapper

import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlow
import com.privovik.squire.ribs.auth_flow.sign_in_flow.feature.SignInFlowFeature

object NewsToOutput : (SignInFlowFeature.News) -> SignInFlow.Output? {
  override fun invoke(news: SignInFlowFeature.News): SignInFlow.Output? = null
}
