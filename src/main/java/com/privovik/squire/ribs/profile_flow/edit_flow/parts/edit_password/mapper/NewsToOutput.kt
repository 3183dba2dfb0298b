/*
 * Turns the edit-password feature's News into the Output the parent receives, passing the password
 * through as is.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.EditPassword
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature

object NewsToOutput : (EditPasswordFeature.News) -> EditPassword.Output {
    override fun invoke(news: EditPasswordFeature.News): EditPassword.Output {
        // There is no else branch, so adding a News subtype breaks this exhaustive when until it
        // gets its own Output.
        return when (news) {
            is EditPasswordFeature.News.PasswordUpdated -> {
                EditPassword.Output.PasswordUpdated(
                    password = news.password
                )
            }
        }
    }
}
