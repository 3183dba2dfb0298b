/*
 * Returns the overlayRouter of BookingFlow.Deps as a (Deps) -> Router function.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.github.terrakok.cicerone.Router

object OverlayRouterGetter : (BookingFlow.Deps) -> Router {
    override fun invoke(receiver: BookingFlow.Deps): Router {
        return receiver.overlayRouter
    }
}
