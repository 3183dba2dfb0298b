/*
 * Forwards each value from an untyped shop stream to the downstream message collector, wrapped in
 * Msg.OnShopsChanged.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.common.trymonad.Lce
import com.privovik.squire.data.features.shops.Shop
import kotlinx.coroutines.flow.FlowCollector

/** Collector that emits Msg.OnShopsChanged for each updated Lce */
internal class ShopsUpdateCollector<T>(
    private val downstream: FlowCollector<BookingChooseLocation.Msg>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the Lce type is checked at runtime; the list's element type is erased.
        downstream.emit(BookingChooseLocation.Msg.OnShopsChanged(value as Lce<List<Shop>>))
    }
}
