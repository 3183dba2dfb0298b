/*
 * Forwards a location-choice input to the choose-location screen by emitting it on its stream in
 * deps.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation

// region Send location inputs

private suspend fun sendBookingChooseALocationInput(deps: BookingFlow.Deps, input: BookingChooseLocation.Input) {
  deps.chooseALocationInputs.emit(input)
}

// endregion
