/*
 * Forwards an input to the booking processing screen by emitting it on its stream in deps.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing

// region Send processing inputs

private suspend fun sendProcessingInput(deps: BookingFlow.Deps, input: BookingProcessing.Input) {
  deps.bookingProcessingInputs.emit(input)
}

// endregion
