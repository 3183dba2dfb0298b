/*
 * Runs a message loop where the update function turns each message and the current state into an
 * Upd holding the next state and its effects. A changed state is sent to every listener on the
 * render context. Each effect runs on the effect context, and any message its flow emits goes back
 * through dispatch. All coroutines are launched in one scope with a SupervisorJob. state and
 * lastMsg are read and written from coroutines launched on runtimeContext.
 */
package com.privovik.mvu.v2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class EffektRuntime<State, Msg : Any, Deps : Any>(
    init: () -> Upd<State, Msg, Deps>,
    private val update: (Msg, State) -> Upd<State, Msg, Deps>,
    private val deps: Deps,
    private val runtimeContext: CoroutineContext = Dispatchers.Main.immediate,
    private val renderContext: CoroutineContext = Dispatchers.Main,
    private val effectContext: CoroutineContext = Dispatchers.IO,
    exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            throw exception
        }
    }
) : CoroutineScope {
    // With a SupervisorJob, a failed render or effect coroutine does not cancel its siblings or
    // the scope; the handler receives the uncaught failure.
    private val scopeContext: CoroutineContext = runtimeContext + SupervisorJob() + exceptionHandler

    // Set only when a message is accepted, so a throttled message never replaces it and each new
    // message is compared with the last processed one.
    private var lastMsg: Msg? = null

    private val listeners = mutableListOf<(State) -> Unit>()
    private var state: State

    init {
        val upd = init()
        state = upd.state
        // The initial Upd always counts as a state change, so its state goes to listeners and its
        // effects start.
        step(upd, true)
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    fun addListener(listener: (State) -> Unit) {
        listeners.add(listener)
    }

    fun dispatch(msg: Msg) {
        if (this.isActive) {
            launch(runtimeContext) {
                // Drop the message when it is throttled by the previously dispatched one
                val previous = lastMsg
                if (msg is CanBeThrottled && previous is CanBeThrottled && msg.isThrottledBy(previous)) {
                    return@launch
                }

                lastMsg = msg

                val upd = update(msg, state)

                // Change is judged by reference: if update returns the same state instance,
                // listeners are not called, but the returned effects still run.
                step(upd, state !== upd.state)
            }
        }
    }

    private fun step(upd: Upd<State, Msg, Deps>, updateState: Boolean) {
        if (updateState) {
            val nextState = upd.state
            state = nextState
            // nextState is captured here, so listeners get this step's state even if a later
            // dispatch reassigns state before this coroutine runs.
            launch(renderContext) {
                listeners.forEach { it(nextState) }
            }
        }

        upd.effects.forEach { effect ->
            launch(effectContext) {
                // The block gets this coroutine's scope and deps; a null result means the effect
                // feeds no messages back.
                val flow = effect.block.invoke(this, deps)
                flow?.collect {
                    dispatch(it)
                }
            }
        }
    }
}
