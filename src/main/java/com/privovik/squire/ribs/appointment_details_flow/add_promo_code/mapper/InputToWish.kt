/*
 * Turns inputs arriving at the add-promo-code component into feature wishes. Only an appointment
 * input becomes a wish, wrapped as a validation snapshot; close requests and the empty input both
 * map to null.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCode
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature

object InputToWish :
    (AddPromoCode.Input) -> AddPromoCodeFeature.Wish? {
    override fun invoke(i: AddPromoCode.Input): AddPromoCodeFeature.Wish? = when (i) {
        is AddPromoCode.Input.AppointmentInput -> AddPromoCodeFeature.Wish.SetAppointment(
            AppointmentForValidation.fromAppointment(i.appointment)
        )
        // A close request yields no wish from this mapper.
        AddPromoCode.Input.RequestClose -> {
            null
        }
        AddPromoCode.Input.None -> {
            null
        }
    }
}
