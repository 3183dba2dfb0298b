/*
 * Turns the deps' inputs flow into a flow of Msg.Input; the returned flow does nothing until
 * someone collects it.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Effect that subscribes to external inputs flow and maps to Msg.Input */
internal class SubscribeToInputsEffect {

    suspend operator fun invoke(scope: CoroutineScope, deps: BookingChooseLocation.Deps): Flow<BookingChooseLocation.Msg> {
        return SubscribeToInputsFlow(deps.inputs)
    }
}
