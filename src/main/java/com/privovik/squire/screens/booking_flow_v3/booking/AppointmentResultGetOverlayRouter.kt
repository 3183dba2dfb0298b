package com.privovik.squire.screens.booking_flow_v3.booking

/**
 * Returns the overlay router from the flow dependencies; no state is read or changed.
 */
internal object AppointmentResultGetOverlayRouter : (BookingFlow.Deps) -> OverlayRouter<BookingFlow.OverlayInputs> by { it.overlayRouter }
