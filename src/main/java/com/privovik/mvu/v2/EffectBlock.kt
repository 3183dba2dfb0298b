package com.privovik.mvu.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The work of an effect: run with the dependencies, it gives the flow of messages it sends back,
 * or null when it sends none.
 */
typealias EffectBlock<Deps, Msg> = suspend CoroutineScope.(Deps) -> Flow<Msg>?
