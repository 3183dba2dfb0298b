/*
 * Maps the ProceedSendCode input from the parent into the feature wish of the same name, passing
 * the phone, email and last name through unchanged.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.mapper

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmail
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature.Wish

object InputToWish : (AuthEmail.Input) -> Wish {

    override fun invoke(input: AuthEmail.Input): Wish = when (input) {
        is AuthEmail.Input.ProceedSendCode -> Wish.ProceedSendCode(
            phone = input.phone,
            email = input.email,
            lastName = input.lastName,
        )
    }

}
