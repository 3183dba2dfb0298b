/*
 * Maps each sign-in flow Input to a feature Wish; every input, whatever its value, yields null.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow.mapper

import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlow
import com.privovik.squire.ribs.auth_flow.sign_in_flow.feature.SignInFlowFeature

object InputToWish : (SignInFlow.Input) -> SignInFlowFeature.Wish? {
  override fun invoke(input: SignInFlow.Input): SignInFlowFeature.Wish? = null
}
