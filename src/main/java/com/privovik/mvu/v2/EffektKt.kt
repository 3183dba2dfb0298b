/*
 * Adapts an effect by mapping its incoming message first and its output flow afterwards.
 */
package com.privovik.mvu.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Both lambdas must be crossinline because they are called inside the returned lambda.
 */
inline fun <Deps, Msg> Effekt<Deps, Msg>.adapt(
    crossinline adaptMsg: Any?.() -> Any?,
    crossinline mapEffectOutput: Flow<Any?>?.() -> Flow<Any?>?,
): suspend CoroutineScope.(Any?) -> Flow<Any?>? = { msg ->
    @Suppress("UNCHECKED_CAST")
    mapEffectOutput(block(adaptMsg(msg) as Deps))
}

// Discards the effect's output flow
fun <Deps, Msg> Effekt<Deps, Msg>.adaptIdle(
    adaptMsg: Any?.() -> Any?,
): suspend CoroutineScope.(Any?) -> Flow<Any?>? = adapt(
    adaptMsg = adaptMsg,
    mapEffectOutput = { null },
)
