/*
 * Hands back the dependencies' router unchanged, adding no routing logic of its own.
 */
package com.privovik.squire.screens.home.main_flow

private fun ReservationLoadedRouterFallback(
    deps: HomeMainFlow.Deps,
) = deps.router
