/*
 * Starts the Google Pay payment flow through the service held in deps.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

fun payWithGoogle(deps: BookingConfirm.Deps) {
    deps.googlePayService.payWithGoogle()
}
