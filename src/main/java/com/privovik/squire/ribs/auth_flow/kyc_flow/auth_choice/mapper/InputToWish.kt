/*
 * Returns null for every input, so nothing the parent sends is turned into a wish for the
 * auth-choice feature.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoice
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.feature.AuthChoiceFeature

internal object InputToWish : (AuthChoice.Input) -> AuthChoiceFeature.Wish? {
    override fun invoke(input: AuthChoice.Input): AuthChoiceFeature.Wish? = null
}
