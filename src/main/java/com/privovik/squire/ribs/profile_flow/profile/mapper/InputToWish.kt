/*
 * Maps a Profile.Input to an optional ProfileFeature.Wish, and every input gets null.
 */
package com.privovik.squire.ribs.profile_flow.profile.mapper

import com.privovik.squire.ribs.profile_flow.profile.Profile
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature

internal object InputToWish : (Profile.Input) -> ProfileFeature.Wish? {

    // No input is turned into a wish
    override fun invoke(event: Profile.Input): ProfileFeature.Wish? {
        return null
    }
}
