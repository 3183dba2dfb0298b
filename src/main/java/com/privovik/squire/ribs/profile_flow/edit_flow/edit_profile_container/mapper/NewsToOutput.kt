/*
 * Translates container feature news into output for the parent, and forwards only the close event.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.EditProfileContainer
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature

object NewsToOutput : (EditProfileContainerFeature.News) -> EditProfileContainer.Output.Close? {
    /**
     * The when has no else branch, so it compiles only while these branches cover every News
     * subtype; PerformAction and ActivateFirstStep yield null and stay inside the container.
     */
    override fun invoke(news: EditProfileContainerFeature.News) = when (news) {
        is EditProfileContainerFeature.News.PerformAction,
        is EditProfileContainerFeature.News.ActivateFirstStep -> null
        is EditProfileContainerFeature.News.Close -> EditProfileContainer.Output.Close
    }
}
