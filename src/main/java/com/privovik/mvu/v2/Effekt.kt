/*
 * Wraps a suspending block that turns an incoming message into an optional output flow, and builds
 * such effects with an optional dispatcher. Builder.withDispatcher is the single path: idle and
 * single reshape their blocks into the flow-returning form and delegate to it. The companion
 * shortcuts use a builder with no dispatcher, while builder() defaults to the main dispatcher.
 */
package com.privovik.mvu.v2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

interface Effekt<Deps, Msg> {

    val block: EffectBlock<Deps, Msg>

    @Suppress("MatchingDeclarationName")
    companion object {

        operator fun <Deps, Msg> invoke(block: suspend CoroutineScope.(Deps) -> Flow<Msg>?): Effekt<Deps, Msg> =
            Builder().withDispatcher(block)

        fun builder(): Builder = Builder(dispatcher = Dispatchers.Main)

        fun <Deps, Msg> idle(block: suspend CoroutineScope.(Deps) -> Unit): Effekt<Deps, Msg> = Builder().idle(block)

        fun <Deps, Msg> single(block: suspend CoroutineScope.(Deps) -> Msg): Effekt<Deps, Msg> = Builder().single(block)

        class Builder(val dispatcher: CoroutineDispatcher? = null) {

            fun <Deps, Msg> withDispatcher(block: suspend CoroutineScope.(Deps) -> Flow<Msg>?): Effekt<Deps, Msg> {
                // Runs the block on the builder's dispatcher when one is set
                val dispatched: suspend CoroutineScope.(Deps) -> Flow<Msg>? = { msg ->
                    if (dispatcher != null) {
                        // withContext suspends until the block returns, so only building the flow
                        // moves to the dispatcher, and collecting it later does not.
                        withContext(dispatcher) { block(msg) }
                    } else {
                        // With no dispatcher set, the block runs in the caller's coroutine
                        // context.
                        block(msg)
                    }
                }
                return object : Effekt<Deps, Msg> {
                    override val block = dispatched
                }
            }

            // Idle effects produce no output flow
            fun <Deps, Msg> idle(block: suspend CoroutineScope.(Deps) -> Unit): Effekt<Deps, Msg> = withDispatcher { msg ->
                block(msg)
                null
            }

            // Single effects emit the block's result as a one-element flow
            fun <Deps, Msg> single(block: suspend CoroutineScope.(Deps) -> Msg): Effekt<Deps, Msg> = withDispatcher { msg ->
                flowOf(block(msg))
            }
        }
    }
}
