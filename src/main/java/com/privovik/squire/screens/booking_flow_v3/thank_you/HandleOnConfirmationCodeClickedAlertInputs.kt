/*
 * Function object that returns the alert shower inputs held by the screen's Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you

import com.privovik.alerts.AlertShower

internal object HandleOnConfirmationCodeClickedAlertInputs : (BookingThankYou.Deps) -> AlertShower.Inputs by { deps ->
        deps.alertShowerInputs
}
