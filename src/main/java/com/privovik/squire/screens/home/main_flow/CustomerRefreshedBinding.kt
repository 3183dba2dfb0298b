/*
 * Pairs the dependencies' alert shower inputs with their error delegate, in that order.
 */
package com.privovik.squire.screens.home.main_flow

private fun CustomerRefreshedBinding(
    deps: HomeMainFlow.Deps,
) = Pair(
    deps.alertShowerInputs,
    deps.errorDelegate,
)
