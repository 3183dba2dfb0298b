/*
 * Returns the router held by the given deps, typed as Any?.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

internal object BookingFlowHandleLocationFlowOutput4 : (BookingFlow.Deps) -> Any? {
    override fun invoke(deps: BookingFlow.Deps): Any? = deps.router
}
