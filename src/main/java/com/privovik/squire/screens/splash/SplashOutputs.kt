/*
 * Broadcasts SplashOutput values without replay; a one-slot buffer that drops the oldest means
 * emitters never suspend.
 */
package com.privovik.squire.screens.splash

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SplashOutputs : MutableSharedFlow<SplashOutput> by MutableSharedFlow(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST)
