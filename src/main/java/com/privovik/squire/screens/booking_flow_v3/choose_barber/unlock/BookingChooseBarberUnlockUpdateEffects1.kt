/*
 * Private function object mapping Deps to the Router it holds.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.Deps
import com.github.terrakok.cicerone.Router

private object BookingChooseBarberUnlockUpdateEffects1 : (Deps) -> Router by { deps ->
    deps.router
}
