/*
 * Nothing subscribes to the upstream until collect runs, and each collection starts a fresh
 * upstream collection through a SubscribeToInputsCollector.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Cold flow that maps input values to Msg.Input */
internal class SubscribeToInputsFlow(
    private val upstream: Flow<Any>
) : Flow<BookingChooseLocation.Msg> {
    override suspend fun collect(collector: FlowCollector<BookingChooseLocation.Msg>) {
        // Returns only when the upstream completes or fails.
        upstream.collect(SubscribeToInputsCollector<Any>(collector))
    }
}
