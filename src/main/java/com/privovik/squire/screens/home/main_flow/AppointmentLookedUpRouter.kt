package com.privovik.squire.screens.home.main_flow

/**
 * Hands back the dependencies' router unchanged, adding no routing logic of its own.
 */
private fun AppointmentLookedUpRouter(
    deps: HomeMainFlow.Deps,
) = deps.router
