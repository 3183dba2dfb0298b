/*
 * Sends an input to the booking confirmation flow by emitting it on its stream in deps.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow

private suspend fun sendConfirmationFlowInput(
    deps: BookingFlow.Deps,
    input: BookingConfirmFlow.Input,
) {
  deps.bookingBookingConfirmationFlowInputs.emit(input)
}
