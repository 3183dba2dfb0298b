/*
 * After a 100 ms pause, scales and fades the checkmark to full size and opacity over 150 ms,
 * suspending until the animation ends.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.squireui.utils.awaitEnd as startAndAwait
import com.privovik.squireui.widgets.SquireCheckmarkView
import kotlinx.coroutines.delay

internal suspend fun checkmarkScaleIn(
    fragment: BookingChooseServiceFragment,
    view: SquireCheckmarkView
) {
    delay(100L)
    view.animate().apply {
        scaleX(1f)
        scaleY(1f)
        alpha(1f)
        setDuration(150L)
        start()
    }.startAndAwait()
}
