/*
 * Groups the channel switches for cancel, confirm and reschedule events.
 */
package com.privovik.squire.data.migration

data class NotificationSettings(
    val cancel: NotificationChannels,
    val confirm: NotificationChannels,
    val reschedule: NotificationChannels
)
