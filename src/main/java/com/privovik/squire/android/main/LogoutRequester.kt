package com.privovik.squire.android.main

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

// broadcasts logout requests to whoever collects them
class LogoutRequester : MutableSharedFlow<Unit> by MutableSharedFlow(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
)
