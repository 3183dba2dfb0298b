/*
 * Wraps each value from the dependencies' inputs flow in an InputReceived message.
 */
package com.privovik.squire.screens.home.main_flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun SubscribeToInputs(
    deps: HomeMainFlow.Deps,
): Flow<HomeMainFlow.Msg> = deps.inputs.map { HomeMainFlow.Msg.InputReceived(it) }
