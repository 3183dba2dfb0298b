/*
 * Passes a screen output straight to the parent listener.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

internal suspend fun notifyParent(deps: BookingChooseLocation.Deps, output: BookingChooseLocation.Output) {
    return deps.parentListener.onOutput(output)
}
