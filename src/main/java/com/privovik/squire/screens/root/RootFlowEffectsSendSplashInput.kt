/*
 * Returns an effect that, when run, emits the given input into the splash screen's input flow.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.screens.splash.SplashInput
import kotlinx.coroutines.CoroutineScope

fun RootFlowEffectsSendSplashInput(input: SplashInput): suspend CoroutineScope.(RootFlow.Deps) -> Unit = { deps: RootFlow.Deps ->
    deps.splashInputs.emit(input)
}
