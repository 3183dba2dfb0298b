/*
 * Maps the parent's Input to a feature Wish: Activate(flag) becomes Wish.Activate with the same
 * flag. Because the when has no else branch, a new Input subtype needs a branch here before this
 * compiles.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.EditEmail
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature
import kotlin.Function1

internal object InputToWish : Function1<EditEmail.Input, EditEmailFeature.Wish> {

    override fun invoke(
            input: EditEmail.Input
    ): EditEmailFeature.Wish  =
            when(input) {
                is EditEmail.Input.Activate -> {
                    EditEmailFeature
                            .Wish
                            .Activate(input.activate)
                }
            }
}
