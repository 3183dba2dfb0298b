/*
 * Replays an already delivered home main flow input by emitting it into the same flow again.
 */
package com.privovik.squire.screens.root

import kotlinx.coroutines.CoroutineScope

val RootFlowEffectsReEmitHomeMainFlowInput: suspend CoroutineScope.(RootFlow.Deps) -> Unit = spek@ { deps: RootFlow.Deps ->
    deps.run {
        // Takes the first, oldest value in the replay cache; an empty cache ends the effect with
        // nothing emitted.
        val input = homeMainFlowInputs.replayCache.firstOrNull() ?: return@spek
        homeMainFlowInputs.emit(input)
    }
}
