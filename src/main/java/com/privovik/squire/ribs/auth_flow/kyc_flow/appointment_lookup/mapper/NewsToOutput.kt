/*
 * Turns appointment lookup feature news into the lookup's output: Close becomes Output.Close, and
 * AppointmentFound becomes Output.AppointmentFound carrying the same appointment.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookup
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature

internal object NewsToOutput : (AppointmentLookupFeature.News) -> AppointmentLookup.Output? {
    /**
     * This when has no else branch yet compiles as an expression, so these two cases cover every
     * News and null is never returned.
     */
    override fun invoke(news: AppointmentLookupFeature.News): AppointmentLookup.Output? =
        when (news) {
            is AppointmentLookupFeature.News.Close -> AppointmentLookup.Output.Close
            is AppointmentLookupFeature.News.AppointmentFound -> AppointmentLookup.Output.AppointmentFound(
                news.appointment
            )
        }
}
