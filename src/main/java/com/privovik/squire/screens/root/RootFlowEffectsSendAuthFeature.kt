/*
 * Returns an effect that, when run, passes the given wish to the authorization feature through
 * accept.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.data.auth.AuthorizationFeature
import kotlinx.coroutines.CoroutineScope

fun RootFlowEffectsSendAuthFeature(wish: AuthorizationFeature.Wish): suspend CoroutineScope.(RootFlow.Deps) -> Unit = { deps: RootFlow.Deps ->
    deps.authorizationFeature.accept(wish)
}
