/*
 * Turns the RIB's external input into a feature wish, so AppointmentInfo becomes
 * SetAppointmentInfo carrying the same appointment. The when is used as an expression with no else
 * branch. Any new Input subtype must therefore be mapped here before this compiles.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details.mapper

import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetails
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature.Wish

object InputToWish : (AppointmentDetails.Input) -> AppointmentDetailsFeature.Wish {
    override fun invoke(event: AppointmentDetails.Input): AppointmentDetailsFeature.Wish =
        when (event) {
            is AppointmentDetails.Input.AppointmentInfo -> Wish.SetAppointmentInfo(event.appointment)
        }
}
