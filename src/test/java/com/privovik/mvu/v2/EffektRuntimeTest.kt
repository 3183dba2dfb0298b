/*
 * Tests EffektRuntime with Dispatchers.Unconfined for all three contexts, so dispatching and the
 * effects it starts run at once on the test thread and the checks can follow directly. The tests
 * cover effect results that come back into update, throttling of timestamped clicks, and effects
 * given with the initial state.
 */
package com.privovik.mvu.v2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

class EffektRuntimeTest {

    /**
     * Carries the timestamp the runtime throttles by.
     */
    private data class Click(override val createdAt: Long) : CanBeThrottledByTimestamp

    private fun runtime(update: (Any, Int) -> Upd<Int, Any, Unit>, init: Upd<Int, Any, Unit> = Upd(0)) =
        EffektRuntime(
            init = { init },
            update = update,
            deps = Unit,
            runtimeContext = Dispatchers.Unconfined,
            renderContext = Dispatchers.Unconfined,
            effectContext = Dispatchers.Unconfined,
        )

    @Test
    fun effectMessagesComeBackIntoTheUpdate() {
        val seen = mutableListOf<Any>()
        val ping = Effekt.single<Unit, Any> { "pong" }
        val rt = runtime({ msg, state ->
            seen += msg
            // "ping" keeps the state and adds the effect, whose "pong" is dispatched back into
            // update.
            if (msg == "ping") state.stateWithEffect(ping) else Upd(state + 1)
        })
        rt.dispatch("ping")
        assertEquals(listOf<Any>("ping", "pong"), seen)
    }

    @Test
    fun clickWithin300msOfTheLastAcceptedOneIsDropped() {
        val seen = mutableListOf<Any>()
        val rt = runtime({ msg, state -> seen += msg; Upd(state) })
        rt.dispatch(Click(1000))
        // 1250 - 1000 = 250, which is under 300, so this click is dropped.
        rt.dispatch(Click(1250))
        // Measured from the last accepted click at 1000, not the dropped one: 300 is not under
        // 300, so this click is kept.
        rt.dispatch(Click(1300))
        assertEquals(listOf<Any>(Click(1000), Click(1300)), seen)
    }

    @Test
    fun initialEffectsRun() {
        val seen = mutableListOf<Any>()
        // The initial effect's flow emits "a" and "b" at construction, with no dispatch.
        runtime({ msg, state -> seen += msg; Upd(state) }, Upd(0, setOf(Effekt.invoke<Unit, Any> { flowOf("a", "b") })))
        assertEquals(listOf<Any>("a", "b"), seen)
    }
}
