/*
 * Tells the NPS survey helper that the splash screen is gone by handing it its current session
 * state with splashScreenRemoved set to true.
 */
package com.privovik.squire.screens.root

import kotlinx.coroutines.CoroutineScope

val RootFlowEffectsNotifyNpsHelperSplashScreenRemoved: suspend CoroutineScope.(RootFlow.Deps) -> Unit = { deps: RootFlow.Deps ->
    deps.npsSurveyHelper.run { handleSessionState(sessionState.copy(splashScreenRemoved = true)) }
}
