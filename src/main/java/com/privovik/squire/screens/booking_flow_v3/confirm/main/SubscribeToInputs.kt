/*
 * Wraps every value from deps.inputs in a HandleInput message, one per input, keeping order.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun subscribeToInputs(deps: BookingConfirm.Deps): Flow<BookingConfirm.Msg> {
    return deps.inputs
        .map { input ->
            BookingConfirm.Msg.HandleInput(input)
        }
}
