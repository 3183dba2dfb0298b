/*
 * Turns authorization state updates into RootFlow messages as a coroutine Flow.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.screens.root.RootFlow.Deps
import com.privovik.squire.screens.root.RootFlow.Msg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

internal object SubscribeToAuthState {
    operator fun invoke(deps: Deps): Flow<Msg> =
        deps.authorizationFeature.asFlow()
            .map { state -> Msg.AuthStateChanged(state.state) }
}
