/*
 * Forwards the ServicePoint whose info was clicked to the fragment as an OnServiceInfoClicked
 * message. The message handler decides how to react.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ServicePoint

private class ServiceInfoClickListener(private val fragment: BookingChooseServiceFragment) : (ServicePoint) -> Unit {
    override fun invoke(p1: ServicePoint) {
        fragment.dispatch(BookingChooseService.Msg.OnServiceInfoClicked(p1))
    }

}
