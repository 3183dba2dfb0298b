/*
 * Maps appointment lookup inputs to feature wishes; each input yields null, so no input is ever
 * turned into a wish.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookup
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature

internal object InputToWish : (AppointmentLookup.Input) -> AppointmentLookupFeature.Wish? {
    override fun invoke(input: AppointmentLookup.Input): AppointmentLookupFeature.Wish? = null
}
