/*
 * Wraps one NotificationSettings object under the notifications property as the whole update
 * payload.
 */
package com.privovik.squire.data.network.requests

import com.privovik.squire.data.migration.NotificationSettings

data class UpdateNotificationsRequest(
    val notifications: NotificationSettings
)
