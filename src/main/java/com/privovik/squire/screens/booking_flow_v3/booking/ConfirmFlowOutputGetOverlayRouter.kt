package com.privovik.squire.screens.booking_flow_v3.booking

/**
 * Returns the overlay router from the dependencies; no state is read or changed.
 */
internal object ConfirmFlowOutputGetOverlayRouter : (BookingFlow.Deps) -> OverlayRouter<BookingFlow.OverlayInputs> by { it.overlayRouter }
