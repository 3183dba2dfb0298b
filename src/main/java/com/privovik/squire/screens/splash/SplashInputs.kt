/*
 * Replays the newest SplashInput to late collectors, dropping older ones on overflow.
 */
package com.privovik.squire.screens.splash

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SplashInputs : MutableSharedFlow<SplashInput> by MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
