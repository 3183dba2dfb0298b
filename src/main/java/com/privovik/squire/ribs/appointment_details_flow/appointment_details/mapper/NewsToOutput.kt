/*
 * Turns feature news into outputs for the parent. SignIn, Rebook (with its appointment) and
 * CancelAppointment each map to an output. Any other news yields null, meaning that news produces
 * no output.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details.mapper

import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetails
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature.News

object NewsToOutput : (AppointmentDetailsFeature.News) -> AppointmentDetails.Output? {
    override fun invoke(news: AppointmentDetailsFeature.News) = when (news) {
        is News.SignIn -> AppointmentDetails.Output.SignIn
        is News.Rebook -> AppointmentDetails.Output.Rebook(news.appointment)
        is News.CancelAppointment -> AppointmentDetails.Output.AppointmentCancelled
        else -> null
    }
}
