/*
 * Selects the main router from the booking flow dependencies.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.github.terrakok.cicerone.Router

internal object BarberFlowOutputGetRouter : (BookingFlow.Deps) -> Router by { it.router }
