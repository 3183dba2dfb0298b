/*
 * Scales the card layout back to full size over 150 ms and suspends until the animation ends; its
 * alpha is left unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.squireui.utils.awaitEnd as startAndAwait
import com.privovik.squireui.widgets.CardBorderLayout

internal suspend fun selectedServiceViewFadeAndScaleIn(
    fragment: BookingChooseServiceFragment,
    layout: CardBorderLayout
) {
    layout.animate().apply {
        scaleX(1f)
        scaleY(1f)
        setDuration(150L)
        start()
    }.startAndAwait()
}
