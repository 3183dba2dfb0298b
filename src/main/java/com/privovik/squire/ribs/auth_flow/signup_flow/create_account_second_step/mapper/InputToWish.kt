/*
 * Translates each input from the parent of the account-creation second step into the matching wish
 * for its feature.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStep
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature

object InputToWish : (CreateAccountSecondStep.Input) -> CreateAccountSecondStepFeature.Wish {
    /**
     * With no else branch this `when` must cover every input case, so adding one fails compilation
     * until it is mapped here.
     */
    override fun invoke(input: CreateAccountSecondStep.Input): CreateAccountSecondStepFeature.Wish = when (input) {
        CreateAccountSecondStep.Input.AccountCreated -> CreateAccountSecondStepFeature.Wish.AccountCreated
        CreateAccountSecondStep.Input.AccountCreationFailed -> CreateAccountSecondStepFeature.Wish.AccountCreationFailed
    }
}
