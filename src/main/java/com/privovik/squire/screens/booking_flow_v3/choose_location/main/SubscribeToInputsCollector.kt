/*
 * Forwards each collected value to the message collector it was built with, wrapped in Msg.Input.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import kotlinx.coroutines.flow.FlowCollector

/** Collector that emits Msg.Input for each input value */
internal class SubscribeToInputsCollector<T>(
    private val downstream: FlowCollector<BookingChooseLocation.Msg>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be Input instances; any other value fails the cast and ends collection.
        downstream.emit(BookingChooseLocation.Msg.Input(value as BookingChooseLocation.Input))
    }
}
