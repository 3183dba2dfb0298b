/*
 * Turns each input sent to the reschedule screen into a feature wish, copying barber, services,
 * appointment id and shop from SetData into the matching wish.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper

import com.privovik.squire.ribs.appointment_details_flow.reschedule.Reschedule
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature

object InputToWish : (Reschedule.Input) -> RescheduleFeature.Wish {
    override fun invoke(
        input: Reschedule.Input
    ): RescheduleFeature.Wish {
        // The when has no else branch, so it compiles only while SetData is the only Input
        // subtype; a new one must be mapped here.
        return when (input) {
            is Reschedule.Input.SetData -> RescheduleFeature.Wish.SetData(
                barber = input.barber,
                services = input.services,
                appointmentId = input.appointmentId,
                shop = input.shop,
            )
        }
    }
}
