/*
 * Hands back the router from the deps, widened to Any?, doing nothing else.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

internal object BookingFlowHandleOnAddGuestClicked3 : (BookingFlow.Deps) -> Any? {
    override fun invoke(deps: BookingFlow.Deps): Any? {
        return deps.router
    }
}
