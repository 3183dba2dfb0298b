/*
 * Private function object that takes Deps and returns its alert inputs and error delegate as a
 * pair.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.Deps

private object BookingChooseBarberUnlockUpdate1 : (Deps) -> Pair<AlertShower.Inputs, ErrorDelegate> by { deps ->
    Pair(
            deps.alertShowerInputs,
            deps.errorDelegate
    )
}
