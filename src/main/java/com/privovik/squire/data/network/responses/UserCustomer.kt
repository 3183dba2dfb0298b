/*
 * Customer part of a user response, carrying its notification settings.
 */
package com.privovik.squire.data.network.responses

import com.privovik.squire.data.migration.NotificationSettings

data class UserCustomer(
    val notifications: NotificationSettings
)
