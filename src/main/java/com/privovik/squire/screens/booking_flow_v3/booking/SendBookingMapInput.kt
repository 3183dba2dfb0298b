/*
 * Forwards a map input to the booking map screen by emitting it on its stream in deps.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap

// region Send map inputs

private suspend fun sendBookingMapInput(deps: BookingFlow.Deps, input: BookingMap.Input) {
  deps.bookingMapInputs.emit(input)
}

// endregion
