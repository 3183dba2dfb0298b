/*
 * Reports the chosen shop to the parent as LocationSelected after a short pause.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squire.data.features.shops.Shop
import kotlinx.coroutines.delay

internal suspend fun proceedWithSelectedShop(deps: BookingChooseLocation.Deps, shop: Shop) {
    delay(400) // Brief pause before reporting the selected shop
    // The delay is cancellable, so cancelling the caller within 400 ms means no output is sent.
    deps.parentListener.onOutput(BookingChooseLocation.Output.LocationSelected(shop))
}
