/*
 * Returns an effect that, when run, emits the given input into the home main flow's input flow.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.screens.home.main_flow.HomeMainFlow
import kotlinx.coroutines.CoroutineScope

fun RootFlowEffectsSendHomeMainFlowInput(input: HomeMainFlow.Input): suspend CoroutineScope.(RootFlow.Deps) -> Unit = { deps: RootFlow.Deps ->
    deps.homeMainFlowInputs.emit(input)
}
