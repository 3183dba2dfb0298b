/*
 * Maps each verify-code input to the feature wish it triggers. The phone and error inputs carry
 * their payload across, and the others map to wishes without a payload.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCode
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.feature.VerifyCodeFeature

internal object InputToWish : (VerifyCode.Input) -> VerifyCodeFeature.Wish {
    /**
     * This when is used as an expression, so it must cover every input type, and a new input needs
     * a branch here before the code compiles.
     */
    override fun invoke(input: VerifyCode.Input) = when (input) {
        is VerifyCode.Input.PhoneUpdated -> VerifyCodeFeature.Wish.UpdatePhone(input.phone)
        is VerifyCode.Input.PerformAction -> VerifyCodeFeature.Wish.VerifyCode
        is VerifyCode.Input.SendCode -> VerifyCodeFeature.Wish.ResendCode
        is VerifyCode.Input.CodeRequestError -> VerifyCodeFeature.Wish.CodeRequestError(input.throwable)
        is VerifyCode.Input.CodeRequestSuccess -> VerifyCodeFeature.Wish.CodeRequestSuccess

    }

}
