package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import kotlinx.coroutines.flow.FlowCollector

// Wraps each incoming input into a HandleInput message
internal class HandleInputCollector(
    private val upstream: FlowCollector<BookingMap.Msg>
) : FlowCollector<BookingMap.Input> {

    /**
     * The collector keeps input order and suspends whenever the upstream collector suspends.
     */
    override suspend fun emit(value: BookingMap.Input) {
        upstream.emit(BookingMap.Msg.HandleInput(value))
    }
}
