/*
 * Turns the RxJava 2 authorization feature into a coroutine Flow, wrapping each emitted state in
 * an AuthStateChanged message.
 */
package com.privovik.squire.screens.home.main_flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

private fun SubscribeToAuthState(
    deps: HomeMainFlow.Deps,
): Flow<HomeMainFlow.Msg> = deps.authorizationFeature.asFlow().map { HomeMainFlow.Msg.AuthStateChanged(it.state) }
