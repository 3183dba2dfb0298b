/*
 * Maps feature news to the create-account output sent to the parent. Only AccountDataConfirmed
 * yields an output, and it carries the email and password. Validity-change and manual-mode news
 * map to null and stay inside this step.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccount
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature

object NewsToOutput : (CreateAccountFeature.News) -> CreateAccount.Output? {
    override fun invoke(news: CreateAccountFeature.News) = when (news) {
        is CreateAccountFeature.News.AccountDataConfirmed -> CreateAccount.Output.AccountDataConfirmed(
            news.email,
            news.password
        )
        is CreateAccountFeature.News.EmailValidityChanged -> null
        is CreateAccountFeature.News.SetManualMode -> null
    }
}
