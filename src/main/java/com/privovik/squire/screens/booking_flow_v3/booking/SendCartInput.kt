/*
 * Passes a cart input to BookingFlow.forwardCartInput, the same route that the confirmation
 * navigation uses.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart

// region Send cart inputs

private suspend fun sendCartInput(deps: BookingFlow.Deps, input: BookingCart.Input) {
  BookingFlow.forwardCartInput(deps, input)
}

// endregion
