/*
 * Turns inputs to the edit-phone part into feature wishes. An Activate input becomes an Activate
 * wish with the same flag, which the reducer stores as isActive.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.EditPhone
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature
import kotlin.Function1

object InputToWish :
    Function1<EditPhone.Input, EditPhoneFeature.Wish> {
    override operator fun invoke(input: EditPhone.Input): EditPhoneFeature.Wish {
        return when (input) {
            is EditPhone.Input.Activate -> EditPhoneFeature.Wish.Activate(input.activate)
        }
    }
}
