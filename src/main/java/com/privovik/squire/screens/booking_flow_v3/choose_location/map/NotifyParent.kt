/*
 * Waits withDelay milliseconds and then notifies the parent. If cancelled during the wait, the
 * output is never delivered.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import kotlinx.coroutines.delay

internal suspend fun BookingMap.Deps.notifyParent(
    withDelay: Long,
    output: BookingMap.Output
) {
    delay(withDelay)
    parentListener.onOutput(output)
}
