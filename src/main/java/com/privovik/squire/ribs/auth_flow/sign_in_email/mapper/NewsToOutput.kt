/*
 * Translates one-off feature news into outputs for the parent. Authorization passes its token and
 * customer along, the code-entry signal becomes an output with no data, and the customer-state and
 * disabled-account news carry their payloads across unchanged.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.mapper

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmail
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature.News

object NewsToOutput : (News) -> AuthEmail.Output {

    override fun invoke(news: News): AuthEmail.Output = when (news) {
        is News.Authorized ->
            AuthEmail.Output.DidAuthorized(news.token, news.customer)

        is News.DidEnterCode ->
            AuthEmail.Output.DidEnterCode

        is News.CustomerStateLoaded ->
            AuthEmail.Output.CustomerStateLoaded(news.apptByConfirmationResponse)

        is News.AccountIsDisabled ->
            AuthEmail.Output.AccountIsDisabled(news.disabledCustomer)
    }

}
