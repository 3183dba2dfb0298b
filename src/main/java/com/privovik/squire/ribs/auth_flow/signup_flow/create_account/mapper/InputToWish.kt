/*
 * Turns each create-account input into a feature wish, passing Processing's value across
 * unchanged. The when is exhaustive, so any new Input subtype must get a branch before this
 * compiles.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccount
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature

object InputToWish : (CreateAccount.Input) -> CreateAccountFeature.Wish {

    override fun invoke(input: CreateAccount.Input) = when (input) {
        is CreateAccount.Input.Processing -> CreateAccountFeature.Wish.Processing(input.processing)
    }
}
