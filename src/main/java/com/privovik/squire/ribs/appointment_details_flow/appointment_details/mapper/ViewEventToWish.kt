/*
 * Maps each view event one-to-one to the feature wish it triggers. Only CancelIsShown carries
 * data, its shown flag. The when is an expression with no else branch, so every Event subtype must
 * be listed here for the code to compile. The same events also reach AppointmentDetailsAnalytics,
 * which needs its own name for any new event or else skips it.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details.mapper

import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsView
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsView.Event
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature.Wish

object ViewEventToWish : (AppointmentDetailsView.Event) -> AppointmentDetailsFeature.Wish {
    override fun invoke(event: AppointmentDetailsView.Event): AppointmentDetailsFeature.Wish =
        when (event) {
            is Event.Reschedule -> Wish.Reschedule
            is Event.Rebook -> Wish.Rebook
            is Event.Cancel -> Wish.Cancel
            is Event.SendMessage -> Wish.SendMessage
            is Event.AddTip -> Wish.AddTip
            is Event.GetDirections -> Wish.GetDirections
            is Event.AddCode -> Wish.AddCode
            is Event.ToggleTaxes -> Wish.ToggleTaxesDetails
            is Event.RemoveCode -> Wish.RemovePromoCode
            is Event.Close -> Wish.Close
            is Event.CancelIsShown -> Wish.CancelIsShown(event.shown)
            is Event.SetRecurring -> Wish.ShowRecurringSettings
            is Event.AddToCalendar -> Wish.AddToCalendar
        }
}
