/*
 * Wraps every value of the dependencies' inputs flow in a HandleInput message, keeping their
 * order.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

suspend fun CoroutineScope.subscribeToInputs(deps: BookingMap.Deps): Flow<BookingMap.Msg> {
    // Mapping is lazy: no input is read until the returned flow is collected.
    return deps.inputs.map {
        BookingMap.Msg.HandleInput(it)
    }
}
