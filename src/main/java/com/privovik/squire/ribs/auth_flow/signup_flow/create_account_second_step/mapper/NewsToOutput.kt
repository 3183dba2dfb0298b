/*
 * Turns the second step's feature news into outputs for its parent, copying the collected name and
 * phone fields unchanged.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStep
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature

object NewsToOutput : (CreateAccountSecondStepFeature.News) -> CreateAccountSecondStep.Output {
    /**
     * Only the Continue news exists as a case, and the exhaustive `when` forces any new news type
     * to get an output mapping here.
     */
    override fun invoke(news: CreateAccountSecondStepFeature.News): CreateAccountSecondStep.Output = when (news) {
        is CreateAccountSecondStepFeature.News.Continue -> CreateAccountSecondStep.Output.Continue(
            firstName = news.firstName,
            lastName = news.lastName,
            phone = news.phone
        )
    }
}
