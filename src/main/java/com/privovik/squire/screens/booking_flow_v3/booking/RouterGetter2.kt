/*
 * Same lookup as RouterGetter1 and RouterGetter3: returns BookingFlow.Deps.router unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.github.terrakok.cicerone.Router

object RouterGetter2 : (BookingFlow.Deps) -> Router {
    override fun invoke(receiver: BookingFlow.Deps): Router {
        return receiver.router
    }
}
