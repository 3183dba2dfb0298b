/*
 * Translates feature news into profile outputs: Close becomes Output.Close, and any other news
 * gives null.
 */
package com.privovik.squire.ribs.profile_flow.profile.mapper

import com.privovik.squire.ribs.profile_flow.profile.Profile
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature

internal object NewsToOutput : (ProfileFeature.News) -> Profile.Output? {

    override fun invoke(news: ProfileFeature.News): Profile.Output? {
        return when (news) {
            ProfileFeature.News.Close -> Profile.Output.Close
            else -> null
        }
    }
}
