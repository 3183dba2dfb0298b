/*
 * Maps feature news to parent output. The only branch is else -> null, so no news produces an
 * Output.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.EditEmail
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature
import kotlin.Function1

internal object NewsToOutput : Function1<EditEmailFeature.News, EditEmail.Output?> {
    override fun invoke(news: EditEmailFeature.News): EditEmail.Output? =
            when (news) {
                else -> null
            }
}
