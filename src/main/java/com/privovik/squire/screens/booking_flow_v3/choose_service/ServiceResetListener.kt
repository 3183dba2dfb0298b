/*
 * Turns a reset click into OnServiceResetClicked. The message carries no argument, so the service
 * string is dropped.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

private class ServiceResetListener(private val fragment: BookingChooseServiceFragment) : (String) -> Unit {
    override fun invoke(service: String) {
        fragment.dispatch(BookingChooseService.Msg.OnServiceResetClicked)
    }
}
