/*
 * Per-event delivery switches for push, email and phone.
 */
package com.privovik.squire.data.migration

data class NotificationChannels(
    val push: Boolean,
    val email: Boolean,
    val phone: Boolean
) {
    /**
     * True only when all three switches are false.
     */
    fun getAllChannelsDisabled(): Boolean {
        return !push && !email && !phone
    }
}
