/*
 * Maps each Signup.Input to an optional SignupFeature.Wish for an input-to-feature binding.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.Signup
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature

// No input is turned into a wish
internal object InputToWish : (Signup.Input) -> SignupFeature.Wish? {
  /**
   * The event is never read, so the result is the same null for any input.
   */
  override fun invoke(event: Signup.Input): SignupFeature.Wish? = null
}
