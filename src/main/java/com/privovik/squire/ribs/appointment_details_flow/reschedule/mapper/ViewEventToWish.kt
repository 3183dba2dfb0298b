/*
 * Maps reschedule view events to feature wishes. Reschedule, ConfirmReschedule and HandleExpand
 * each become the wish of the same name.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper

import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleView
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature

object ViewEventToWish : (RescheduleView.Event) -> RescheduleFeature.Wish? {
    override fun invoke(
        viewEvent: RescheduleView.Event,
    ): RescheduleFeature.Wish? {
        return when (viewEvent) {
            is RescheduleView.Event.Reschedule -> RescheduleFeature.Wish.Reschedule
            is RescheduleView.Event.Close -> null
            is RescheduleView.Event.ConfirmReschedule -> RescheduleFeature.Wish.ConfirmReschedule
            is RescheduleView.Event.HandleExpand -> RescheduleFeature.Wish.HandleExpand
        }
    }
}
