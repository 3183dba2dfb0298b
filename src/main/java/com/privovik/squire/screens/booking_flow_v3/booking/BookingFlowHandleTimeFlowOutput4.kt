/*
 * Passes back the router from the deps, typed as Any?.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

internal object BookingFlowHandleTimeFlowOutput4: (BookingFlow.Deps) -> Any? {
    override fun invoke(deps: BookingFlow.Deps): Any? =
        deps.router
}
