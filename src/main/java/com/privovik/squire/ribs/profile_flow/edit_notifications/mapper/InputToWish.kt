/*
 * Maps every input to no wish: the when has only an else branch returning null, so no input yields
 * a wish.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.mapper

import com.privovik.squire.ribs.profile_flow.edit_notifications.EditNotifications
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature

object InputToWish : (EditNotifications.Input) -> EditNotificationsFeature.Wish? {
    override fun invoke(event: EditNotifications.Input): EditNotificationsFeature.Wish? = when (event) {
        else -> null
    }
}
