/*
 * Selects the overlay router, not the main router, from the booking flow dependencies.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.github.terrakok.cicerone.Router

internal object AppointmentResultGetOverlayRouter : (BookingFlow.Deps) -> Router by { it.overlayRouter }
