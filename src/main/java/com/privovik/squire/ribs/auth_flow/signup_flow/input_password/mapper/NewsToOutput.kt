/*
 * Maps feature news to the InputPassword output. A server-side update becomes the data-free
 * Success, and a local PasswordUpdated passes its password and strength flag through unchanged.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPassword
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature

object NewsToOutput : (InputPasswordFeature.News) -> InputPassword.Output {
    override fun invoke(news: InputPasswordFeature.News): InputPassword.Output = when (news) {
        is InputPasswordFeature.News.PasswordUpdatedOnServer -> InputPassword.Output.Success
        is InputPasswordFeature.News.PasswordUpdated -> InputPassword.Output.PasswordUpdated(news.password, news.isStrong)
    }
}
