/*
 * Returns BookingFlow.Deps.router, the same value RouterGetter1 and RouterGetter2 give for any
 * Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.github.terrakok.cicerone.Router

object RouterGetter3 : (BookingFlow.Deps) -> Router {
    override fun invoke(receiver: BookingFlow.Deps): Router {
        return receiver.router
    }
}
