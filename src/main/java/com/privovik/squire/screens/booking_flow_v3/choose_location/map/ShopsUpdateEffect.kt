/*
 * Turns the shops stream from deps into OnShopsChanged messages, choosing what to show from the
 * screen arguments.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.common.trymonad.Lce
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs
import kotlinx.coroutines.flow.distinctUntilChanged as processFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

/**
 * For all shops each Lce passes through as is; for one shop, emissions with null content or
 * without a shop of the requested id are dropped, so loading and error states never reach the map,
 * and an update equal to the previous shop is suppressed.
 */
internal suspend fun CoroutineScope.ShopsUpdateEffect(
    deps: BookingMap.Deps
) = when (val args = deps.args) {
    is BookingMapArgs.AllShops -> deps
        .chooseLocationShops

    is BookingMapArgs.JustOneShop -> deps
        .chooseLocationShops
        .mapNotNull { lce ->
            lce.content?.firstOrNull { it.id == args.shop.id }
        }
        // The requested shop is shown right away, before the first update arrives
        .onStart { emit(args.shop) }
        .processFlow()
        .map { shop -> Lce.success(listOf(shop)) }
}
    .map { shops -> BookingMap.Msg.OnShopsChanged(shops) }
