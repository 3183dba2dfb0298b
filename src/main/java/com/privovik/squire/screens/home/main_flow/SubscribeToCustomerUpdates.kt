/*
 * Wraps each customer emitted by the repository's customer flow in a CustomerUpdated message, one
 * message per emission.
 */
package com.privovik.squire.screens.home.main_flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun SubscribeToCustomerUpdates(
    deps: HomeMainFlow.Deps,
): Flow<HomeMainFlow.Msg?> = deps.customerV3Repository.customerFlow.map { HomeMainFlow.Msg.CustomerUpdated(it) }
