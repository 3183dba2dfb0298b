/*
 * Projects the second step's feature state onto its view model by plain field copies, with no
 * formatting or derived values.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStepView
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature

object StateToViewModel : (CreateAccountSecondStepFeature.State) -> CreateAccountSecondStepView.ViewModel {
    /**
     * phoneError, readyToProceed and processingContinue pass through as the feature computed them,
     * so validation and enabling rules belong in the feature state.
     */
    override fun invoke(state: CreateAccountSecondStepFeature.State): CreateAccountSecondStepView.ViewModel =
        CreateAccountSecondStepView.ViewModel(
            firstName = state.firstName,
            lastName = state.lastName,
            phoneError = state.phoneError,
            readyToProceed = state.readyToProceed,
            processingContinue = state.processingContinue
        )
}
