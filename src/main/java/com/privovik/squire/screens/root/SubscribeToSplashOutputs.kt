/*
 * Wraps each splash screen output as a child output message for RootFlow.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.screens.root.RootFlow.Deps
import com.privovik.squire.screens.root.RootFlow.Msg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object SubscribeToSplashOutputs {
    /**
     * Nothing runs until the flow is collected, and each splash output maps to exactly one message
     * in order.
     */
    operator fun invoke(deps: Deps): Flow<Msg> = deps.splashOutputs
        .map { Msg.ChildOutput.SplashScreenOutput(it) }
}
