/*
 * Pairs the alert shower inputs from the dependencies with their error delegate, which is typed
 * Any?.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.alerts.AlertShower.Inputs as AlertShowerInputs

internal object CartInfoResultAlertBinding : (BookingFlow.Deps) -> Pair<AlertShowerInputs, Any?> by { deps ->
    Pair(deps.alertShowerInputs, deps.errorDelegate)
}
