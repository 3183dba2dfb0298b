/*
 * Wraps one emission as an Effekt: SendToolbarInput pushes a toolbar input and UpdateCurrentScreen
 * pushes a CurrentScreen, each into the sink that inputProvider returns for the given Deps. Each
 * class builds an inner effect in its constructor and exposes that effect's block as its own, so
 * running the outer effect runs the inner lambda.
 */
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
         * The lambda captures toolbarInput and inputProvider, and calls the provider with the deps
         * on each run rather than once at construction.
         */
        private val sendToolbarEffect = Effekt.idle<Deps, Msg> { deps ->
            val inputs = inputProvider(deps)
            // emit suspends until the collectors take the input.
            inputs.emit(toolbarInput)
        }

        override val block = sendToolbarEffect.block

    }

    class UpdateCurrentScreen<Deps, Msg>(
        currentScreen: CurrentScreen,
        inputProvider: (Deps) -> CurrentScreenInput
    ) : Effekt<Deps, Msg> {

        /**
         * Built on the main dispatcher, where SendToolbarInput uses the caller's; both wrap one
         * send.
         */
        private val updateScreenEffect = Effekt.builder().idle<Deps, Msg> { deps ->
            val input = inputProvider(deps)
            input.emit(currentScreen)
        }

        override val block = updateScreenEffect.block

    }

}
