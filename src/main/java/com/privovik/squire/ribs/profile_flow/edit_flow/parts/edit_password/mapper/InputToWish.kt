/*
 * Maps the edit-password parent's Input to the feature's Wish, copying the activate flag
 * unchanged.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.EditPassword
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature

object InputToWish : (EditPassword.Input) -> EditPasswordFeature.Wish {

    override fun invoke(input: EditPassword.Input): EditPasswordFeature.Wish {
        // This when is an expression over a sealed class, so a new Input subtype will not compile
        // until it is mapped here.
        return when (input) {
            is EditPassword.Input.Activate -> {
                EditPasswordFeature.Wish.Activate(
                    activate = input.activate
                )
            }
        }
    }

}
