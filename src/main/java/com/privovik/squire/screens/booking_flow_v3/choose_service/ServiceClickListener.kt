/*
 * Forwards the clicked service's string to the fragment as an OnServiceClicked message.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

private class ServiceClickListener(private val fragment: BookingChooseServiceFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.dispatch(BookingChooseService.Msg.OnServiceClicked(p1))
    }
}
