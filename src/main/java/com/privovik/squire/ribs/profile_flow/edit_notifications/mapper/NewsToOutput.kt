/*
 * Converts feature news into this screen's output, turning saved-settings news into Success.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.mapper

import com.privovik.squire.ribs.profile_flow.edit_notifications.EditNotifications
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature

object NewsToOutput : (EditNotificationsFeature.News) -> EditNotifications.Output {
    override fun invoke(news: EditNotificationsFeature.News): EditNotifications.Output {
        // The when has no else branch, so a new News subtype must get its own branch here before
        // this compiles.
        return when (news) {
            is EditNotificationsFeature.News.SettingsSaved -> EditNotifications.Output.Success
        }
    }
}
