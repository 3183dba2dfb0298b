/*
 * Maps each container input to null, so no container input ever becomes a wish.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.EditProfileContainer

object InputToWish : (EditProfileContainer.Input) -> Nothing? {
    override fun invoke(event: EditProfileContainer.Input): Nothing? = null
}
