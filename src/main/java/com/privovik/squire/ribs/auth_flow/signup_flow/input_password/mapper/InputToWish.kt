/*
 * Turns each InputPassword input into the matching InputPasswordFeature wish, so the input stream
 * can be bound directly into the feature.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPassword
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature

object InputToWish : (InputPassword.Input) -> InputPasswordFeature.Wish {
    /**
     * The when has no else branch, so a new Input subtype will not compile until it is mapped
     * here. PerformAction carries no data and becomes the SendUpdateRequest object.
     */
    override fun invoke(input: InputPassword.Input): InputPasswordFeature.Wish = when(input) {
        is InputPassword.Input.ShowChecks -> InputPasswordFeature.Wish.ShowChecks(input.show)
        is InputPassword.Input.SetCurrentPassword -> InputPasswordFeature.Wish.SetOldPassword(input.password)
        is InputPassword.Input.PerformAction -> InputPasswordFeature.Wish.SendUpdateRequest
        is InputPassword.Input.ShowPasswordImeActionDone -> InputPasswordFeature.Wish.ShowPasswordImeActionDone(input.show)
    }
}
