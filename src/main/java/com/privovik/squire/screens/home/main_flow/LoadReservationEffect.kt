/*
 * Delegates to loadReservation, passing promoCode as the locationId argument, and forces a refresh
 * only when the request came from a deeplink.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Effects
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Msg

private suspend fun Effects.loadReservationEffect(
    deps: Deps,
    reservationCode: String,
    promoCode: String?,
    fromDeeplink: Boolean,
): Msg {
    val result = loadReservation(
        deps = deps,
        reservationId = reservationCode,
        locationId = promoCode,
        forceRefresh = fromDeeplink,
    )

    return result
}
