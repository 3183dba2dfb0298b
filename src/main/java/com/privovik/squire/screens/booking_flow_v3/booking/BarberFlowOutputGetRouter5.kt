package com.privovik.squire.screens.booking_flow_v3.booking

/**
 * Returns the flow router from the dependencies; no state is read or changed.
 */
internal object BarberFlowOutputGetRouter5 : (BookingFlow.Deps) -> Router<BookingFlow.Inputs> by { it.router }
