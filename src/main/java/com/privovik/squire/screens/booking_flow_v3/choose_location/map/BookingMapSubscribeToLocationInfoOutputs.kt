/*
 * Wraps every value of the dependencies' locationInfoOutputs flow in a HandleLocationInfoOutput
 * message, one message per output, in order.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

suspend fun CoroutineScope.subscribeToLocationInfoOutputs(deps: BookingMap.Deps): Flow<BookingMap.Msg> {
    // Values pass through unchanged; only the wrapper differs.
    return deps.locationInfoOutputs.map {
        BookingMap.Msg.HandleLocationInfoOutput(it)
    }
}
