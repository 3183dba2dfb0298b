/*
 * Turns HTTP 401 events from the auth notifier into root flow messages.
 */
package com.privovik.squire.screens.root

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.flow.map

/**
 * asFlow makes the Rx subject a cold Flow, so the subject gains a subscriber only once the Flow is
 * collected. Each event maps to the same AuthHttp401Error object, and its payload is dropped.
 */
val subscribeToAuthHttp401Errors: suspend CoroutineScope.(RootFlow.Deps) -> Flow<RootFlow.Msg.HttpError.AuthHttp401Error> = {
        deps: RootFlow.Deps ->
        deps.auth401Notifier.subject.asFlow().map {
            RootFlow.Msg.HttpError.AuthHttp401Error
        }
}
