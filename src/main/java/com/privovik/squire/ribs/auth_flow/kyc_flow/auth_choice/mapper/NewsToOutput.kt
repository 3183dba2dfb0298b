/*
 * Forwards each auth-choice news item to the parent as the output of the same name. The when has
 * no else branch, so a new News subtype will not compile until it is mapped here.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoice
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.feature.AuthChoiceFeature

internal object NewsToOutput : (AuthChoiceFeature.News) -> AuthChoice.Output {
    override fun invoke(news: AuthChoiceFeature.News) =
        when (news) {
            is AuthChoiceFeature.News.Close -> AuthChoice.Output.Close
            is AuthChoiceFeature.News.ContinueWithPhone -> AuthChoice.Output.ContinueWithPhone
            is AuthChoiceFeature.News.ContinueWithEmail -> AuthChoice.Output.ContinueWithEmail
        }
}
