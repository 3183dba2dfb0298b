/*
 * Forwards a HomeLocations input through deps.homeLocationsInputs with a suspending emit, so the
 * caller resumes only after emit returns.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.screens.home.locations.HomeLocations
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Effects

private suspend fun Effects.sendHomeLocationsInput(
    deps: Deps,
    input: HomeLocations.Input,
) {
    deps.homeLocationsInputs.emit(input)
}
