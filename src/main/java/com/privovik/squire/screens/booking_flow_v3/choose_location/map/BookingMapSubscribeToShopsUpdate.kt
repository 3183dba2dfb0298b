/*
 * Builds a message flow that reports one given shop as the whole shops list.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.common.trymonad.Lce
import com.privovik.squire.data.features.shops.Shop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

fun BookingMap.Inputs.subscribeToShopsUpdate(shop: Shop): Flow<BookingMap.Msg> {
    // Emits once and completes: the shop becomes a one-element list passed to Lce.success, then to
    // OnShopsChanged.
    return flow { emit(shop) }.map { Lce.success(listOf(it)) }
            .map { BookingMap.Msg.OnShopsChanged(it) }
}
