/*
 * Translates appointment lookup view events into feature wishes, exactly one wish per event,
 * logging some of them on the way.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookupView
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature
import com.privovik.common.logging.Logger

internal object ViewEventToWish : (AppointmentLookupView.Event) -> AppointmentLookupFeature.Wish? {
    /**
     * Every branch returns a non-null wish, so despite the nullable return type no view event is
     * dropped.
     */
    override fun invoke(event: AppointmentLookupView.Event): AppointmentLookupFeature.Wish? =
        when (event) {
            is AppointmentLookupView.Event.DidEnterCode -> {
                Logger.debug("AppointmentLookup enters data")
                // The entered code goes into SendCode unchanged, with no check here.
                AppointmentLookupFeature.Wish.SendCode(event.code)
            }
            is AppointmentLookupView.Event.StartEditing -> {
                Logger.debug("AppointmentLookup starts firing input events")
                AppointmentLookupFeature.Wish.EditingCode
            }
            is AppointmentLookupView.Event.Close -> {
                AppointmentLookupFeature.Wish.Close
            }
            is AppointmentLookupView.Event.RepeatKeyboardCommand -> {
                // This event is logged at error level but is still forwarded as
                // RepeatKeyboardCommand, so the feature receives it.
                Logger.error("This code was not expected to be called: $event")
                AppointmentLookupFeature.Wish.RepeatKeyboardCommand
            }
        }
}
