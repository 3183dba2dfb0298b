/*
 * View model that runs an Effekt update loop for one screen: each message gives the next state,
 * which the fragment renders from [state], and the effects to run, whose messages come back in.
 * With a SavedStateHandle, a Parcelable state is kept in it under [savedStateHandlerKey] and a
 * recreated view model starts from [restore] of that state instead of the initial Upd.
 */
package com.privovik.common.presentation.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.mvu.v2.CanBeThrottled
import com.privovik.mvu.v2.Upd
import com.privovik.resources.Text
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

open class EffektViewModel<State, Msg, Deps>(
    private val init: Upd<State, Msg, Deps>,
    private val restore: (State) -> Upd<State, Msg, Deps>,
    private val update: (Msg, State) -> Upd<State, Msg, Deps>,
    private val deps: Deps,
    private val savedStateHandle: SavedStateHandle?
) : ViewModel() {

    /**
     * A screen whose state is not saved: it always starts from [init].
     */
    constructor(
        init: Upd<State, Msg, Deps>,
        update: (Msg, State) -> Upd<State, Msg, Deps>,
        deps: Deps
    ) : this(init, { init }, update, deps, null)

    @JvmField
    val savedStateHandlerKey: String = this::class.java.name + ".state"

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> get() = mutableState

    /**
     * Set by the fragment while its view exists; an effect that fails reports here.
     */
    var onRuntimeError: ((Text) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    // A failed effect is logged and reported on the main thread.
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        mainHandler.post { onRuntimeError?.invoke(Text.ResText(R.string.error_generic)) }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + errorHandler)

    private val sizeObserver = savedStateHandle?.let { SavedStateSizeObserver(it, this) }

    private var started = false
    private var lastMsg: Msg? = null
    private var currentState: State? = null

    /**
     * Called each time a view is created for this view model: the loop starts on the first call,
     * then [onViewCreated] runs.
     */
    fun start() {
        activate()
        onViewCreated()
    }

    /**
     * Starts the loop once, without a view (headless features and the first start()).
     */
    fun activate() {
        if (started) return
        started = true
        sizeObserver?.let { mutableState.observeForever(it) }
        @Suppress("UNCHECKED_CAST")
        val saved = savedStateHandle?.get<Any>(savedStateHandlerKey) as State?
        step(if (saved != null) restore(saved) else init, true)
    }

    open fun onViewCreated() {
    }

    fun dispatch(msg: Msg) {
        // A message that comes before the first start starts the loop.
        activate()
        scope.launch {
            val previous = lastMsg
            // A message throttled by the one before it is dropped.
            if (msg is CanBeThrottled && previous is CanBeThrottled && msg.isThrottledBy(previous)) {
                return@launch
            }
            lastMsg = msg
            @Suppress("UNCHECKED_CAST")
            val upd = update(msg, currentState as State)
            step(upd, currentState !== upd.state)
        }
    }

    operator fun Msg.unaryPlus() = dispatch(this)

    private fun step(upd: Upd<State, Msg, Deps>, updateState: Boolean) {
        if (updateState) {
            val nextState = upd.state
            currentState = nextState
            if (nextState is Parcelable) {
                savedStateHandle?.set(savedStateHandlerKey, nextState)
            }
            mutableState.value = nextState
        }
        upd.effects.forEach { effect ->
            scope.launch(Dispatchers.IO) {
                // A null flow means the effect sends no messages back.
                effect.block.invoke(this, deps)?.collect { dispatch(it) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        sizeObserver?.let { mutableState.removeObserver(it) }
        scope.cancel()
    }
}
