package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou

// region Send thank you inputs

private suspend fun sendThankYouInput(deps: BookingFlow.Deps, input: BookingThankYou.Input) {
  // Suspends until the thank-you screen's input channel accepts the input.
  deps.bookingThankYouInputs.emit(input)
}

// endregion
