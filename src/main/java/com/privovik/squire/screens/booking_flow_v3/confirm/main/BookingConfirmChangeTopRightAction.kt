/*
 * Suspends for the given number of milliseconds and then emits a message that switches the
 * top-right action, so the screen can schedule a delayed change.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.TopRightAction
import kotlinx.coroutines.delay

internal suspend fun changeTopRightAction(
    showChangeTopRightActionInMs: Long,
    topRightAction: TopRightAction
): Msg.ChangeTopRightAction {
    delay(showChangeTopRightActionInMs)
    return Msg.ChangeTopRightAction(topRightAction)
}
