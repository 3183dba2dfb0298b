package com.privovik.squire.screens.home.main_flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each authorization update to a message carrying only its state; other fields are dropped.
 */
private fun SubscribeToAuthState(
    deps: HomeMainFlow.Deps,
): Flow<HomeMainFlow.Msg> = nr.c_2.g(deps.authorizationFeature).map { HomeMainFlow.Msg.AuthStateChanged(it.state) }
