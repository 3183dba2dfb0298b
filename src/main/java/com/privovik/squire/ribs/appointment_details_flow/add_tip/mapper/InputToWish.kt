/*
 * Turns inputs from the parent into wishes for the add-tip feature. A Data input carries the
 * appointment together with tip info, and the Data and Validating tip cases are mirrored one to
 * one. An appointment-only input is converted through AppointmentForValidation.fromAppointment.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTip
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature

internal object InputToWish : (AddTip.Input) -> AddTipFeature.Wish? {
    /**
     * RequestClose maps to null, so this mapper produces no wish for it and the feature never sees
     * close requests.
     */
    override fun invoke(input: AddTip.Input): AddTipFeature.Wish? = when (input) {
        is AddTip.Input.Data -> AddTipFeature.Wish.SetAppointmentAndTipInfo(
            appointment = input.data,
            tipInfo = when (val tipInfo = input.tipInfo) {
                is AddTip.Input.Data.TipInfo.Data -> AddTipFeature.Wish.SetAppointmentAndTipInfo.TipInfo.Data(
                    tipInCents = tipInfo.tipInCents,
                    tipPercent = tipInfo.tipPercent
                )
                is AddTip.Input.Data.TipInfo.Validating -> AddTipFeature.Wish.SetAppointmentAndTipInfo.TipInfo.Validating
            }
        )
        is AddTip.Input.AppointmentInput -> AddTipFeature.Wish.SetAppointment(
            appointment = AppointmentForValidation.fromAppointment(input.appointment)
        )
        is AddTip.Input.RequestClose -> null
    }
}
