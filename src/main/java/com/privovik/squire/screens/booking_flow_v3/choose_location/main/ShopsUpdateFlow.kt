/*
 * Each collect subscribes to the shop upstream afresh and forwards its values through
 * ShopsUpdateCollector.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Cold flow that maps shop updates to Msg.OnShopsChanged */
internal class ShopsUpdateFlow(
    private val upstream: Flow<Any>
) : Flow<BookingChooseLocation.Msg> {
    override suspend fun collect(collector: FlowCollector<BookingChooseLocation.Msg>) {
        upstream.collect(ShopsUpdateCollector<Any>(collector))
    }
}
