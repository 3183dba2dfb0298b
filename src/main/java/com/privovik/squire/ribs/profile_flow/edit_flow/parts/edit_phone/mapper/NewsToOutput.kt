/*
 * Maps feature news to outputs of the edit-phone part. Every news gives null, so no output
 * results, and the feature's publisher emits no news anyway.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature
import kotlin.Function1
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.EditPhone

object NewsToOutput :
    Function1<EditPhoneFeature.News, EditPhone.Output?> {
    override operator fun invoke(news: EditPhoneFeature.News): EditPhone.Output? {
        return null
    }
}
