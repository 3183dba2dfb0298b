/*
 * Wraps each value from the dependencies' inputs flow as an InputReceived message.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.screens.root.RootFlow.Deps
import com.privovik.squire.screens.root.RootFlow.Msg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object SubscribeToInputs {
    /**
     * The mapping is lazy and one-to-one, so nothing runs until a collector subscribes.
     */
    operator fun invoke(deps: Deps): Flow<Msg> = deps.inputs
        .map { input -> Msg.InputReceived(input) }
}
