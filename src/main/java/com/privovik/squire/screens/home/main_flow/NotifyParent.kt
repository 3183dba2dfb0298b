/*
 * Suspends for the given number of milliseconds and then hands the output to the parent listener.
 * A zero delay forwards it immediately.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Effects
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Output
import kotlinx.coroutines.delay

private suspend fun Effects.notifyParent(
    deps: Deps,
    delay: Long,
    output: Output,
) {
    delay(delay)
    deps.parentListener.onOutput(output)
}
