/*
 * Returns the router property of BookingFlow.Deps, not overlayRouter, as a (Deps) -> Router
 * function.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.github.terrakok.cicerone.Router

object RouterGetter1 : (BookingFlow.Deps) -> Router {
    override fun invoke(receiver: BookingFlow.Deps): Router {
        return receiver.router
    }
}
