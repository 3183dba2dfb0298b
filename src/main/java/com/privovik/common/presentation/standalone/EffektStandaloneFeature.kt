/*
 * Runs an Effekt update loop without a screen. The runtime is built on first access from the
 * initial Upd, the update function and the dependencies, with effects on IO by default. Every
 * state from the current one on is handed to a private store.
 */
package com.privovik.common.presentation.standalone

import androidx.lifecycle.MutableLiveData
import com.privovik.mvu.v2.EffektRuntime
import com.privovik.mvu.v2.Upd
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class EffektStandaloneFeature<STATE : Any, MSG : Any, DEPS : Any>(
    init: Upd<STATE, MSG, DEPS>,
    update: (MSG, STATE) -> Upd<STATE, MSG, DEPS>,
    dependencies: DEPS,
    runtimeContext: CoroutineContext = Dispatchers.Main.immediate,
    renderContext: CoroutineContext = Dispatchers.Main,
    effectContext: CoroutineContext = Dispatchers.IO
) {

    private val viewModelStore = MutableLiveData<STATE>()

    val runtime by lazy {
        // Uncaught coroutine failures are wrapped in UnexpectedEffektStandaloneRuntimeException
        // before being passed on.
        val defaultHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(UnexpectedEffektStandaloneRuntimeException(throwable))
        }

        val listener: (STATE) -> Unit = { viewModelStore.postValue(it) }
        val runtime: EffektRuntime<STATE, MSG, DEPS> = EffektRuntime(
            { init },
            // Each state an update gives is handed to the store.
            { msg: MSG, state: STATE -> update(msg, state).also { upd -> listener(upd.state) } },
            dependencies,
            runtimeContext,
            renderContext,
            effectContext,
            defaultHandler
        ).also {
            // Called once by hand so the current state also reaches the store.
            listener(init.state)
        }

        runtime
    }
}
