package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.mvu.v2.Effekt
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreen
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import kotlinx.coroutines.CoroutineScope

class BookingFlowEffects {

    class SendToolbarInput<Deps, Msg>(
        toolbarInput: BookingFlow.ToolbarInput,
        inputProvider: (Deps) -> BookingFlow.ToolbarInputs
    ) : Effekt<Deps, Msg> {

        /**
         * The send runs only when the effect's block executes with Deps, not at construction time.
         */
        private val sendToolbarEffect = Effekt.invoke<Deps, Msg> { deps ->
            val inputs = inputProvider(deps)
            // send suspends until the channel can take the input, so this effect may wait on a
            // full channel.
            inputs.channel.send(toolbarInput)
        }

        override fun block(): suspend CoroutineScope.(Deps) -> Unit {
            return sendToolbarEffect.block()
        }

    }

    class UpdateCurrentScreen<Deps, Msg>(
        currentScreen: CurrentScreen,
        inputProvider: (Deps) -> CurrentScreenInput
    ) : Effekt<Deps, Msg> {

        /**
         * Built with Effekt.builder().create, where SendToolbarInput uses Effekt.invoke; both wrap
         * one channel send.
         */
        private val updateScreenEffect = Effekt.builder().create<Deps, Msg> { deps ->
            val input = inputProvider(deps)
            input.channel.send(currentScreen)
        }

        override fun block(): suspend CoroutineScope.(Deps) -> Unit {
            // Delegating keeps the currentScreen and inputProvider captured at construction, so
            // each run sends that same screen.
            return updateScreenEffect.block()
        }

    }

}
