/*
 * Gives the flow's router from Deps for use at initialisation.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm

import com.github.terrakok.cicerone.Router

object InitRouter : (BookingConfirmFlow.Deps) -> Router by(
        { deps ->
            deps.router
        }
        )
