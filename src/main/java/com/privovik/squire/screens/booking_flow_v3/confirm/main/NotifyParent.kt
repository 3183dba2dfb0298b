/*
 * Passes an output of the booking confirm screen to the parent listener held in deps.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

fun notifyParent(deps: BookingConfirm.Deps, output: BookingConfirm.Output) {
    deps.parentListener.onOutput(output)
}
