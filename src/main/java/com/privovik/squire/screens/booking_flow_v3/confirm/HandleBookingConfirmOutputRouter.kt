/*
 * Gives the flow's router from Deps for handling confirmation outputs.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm

import com.github.terrakok.cicerone.Router

object HandleBookingConfirmOutputRouter : (BookingConfirmFlow.Deps) -> Router by(
    { deps ->
        deps.router
    }
)
