/*
 * Runs the booking processing screen as an update function over an immutable State, where each Msg
 * yields a new State and a set of Effects. The first Upd and the second constructor lambda, which
 * keeps the State it is given, both request SubscribeToInputs, so the parent's ProcessingFinished
 * reaches update as Msg.HandleInput. That result is handed to DelayProcessingResult together with
 * the current State. HandleProcessingResult then stores an Event that starts the result animation,
 * and the animation's finish message decides between leaving and the error UI.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.processing

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.event.Event
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Effects
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Input
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Output
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.ProcessingResult
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.State
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.UiState
import javax.inject.Inject

/**
 * Shows the loading animation until the parent reports the result (at least 1.5 s after start),
 * animates the result, then leaves: at once on success, on OK or back after an error.
 */
class BookingProcessingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingProcessing.Deps
) : EffektViewModel<State, Msg, BookingProcessing.Deps>(
    Upd(State(), setOf(Effects.SubscribeToInputs)),
    { Upd(it, setOf(Effects.SubscribeToInputs)) },
    ::update,
    deps,
    savedStateHandle
)

/**
 * Reads nothing but msg and state, and asks for any outside work only through the Effects set it
 * returns. That makes each branch checkable by feeding it a Msg and a State.
 */
private fun update(msg: Msg, state: State): Upd<State, Msg, BookingProcessing.Deps> = when (msg) {
    is Msg.HandleInput -> when (val input = msg.input) {
        is Input.ProcessingFinished -> Upd(state, setOf(Effects.DelayProcessingResult(state, input.result)))
    }
    is Msg.HandleProcessingResult -> Upd(
        state.copy(startLoadingToResultAnim = Event(msg.processingResult), uiState = UiState.Animating),
        emptySet()
    )
    is Msg.OnLoadingToResultAnimFinished -> when (msg.processingResult) {
        // Success keeps the state as it is and exits at once with ExitWithSuccess. A failure
        // switches to UiState.Error and stays there until OK or back is pressed.
        ProcessingResult.ProcessingSucceeded -> Upd(state, setOf(Effects.NotifyParent(Output.ExitWithSuccess)))
        is ProcessingResult.ProcessingFailed -> Upd(state.copy(uiState = UiState.Error), emptySet())
    }
    // OK and back share one path: each only starts the back animation through a fresh Event, and
    // the exit waits for OnBackAnimFinished. No uiState is checked, so a back press before any
    // result takes this same path.
    Msg.OnOkButtonClicked, Msg.OnBackClicked -> Upd(state.copy(startBackAnim = Event(Unit)), emptySet())
    // Whatever result was shown, this path always ends with ExitWithError.
    Msg.OnBackAnimFinished -> Upd(state, setOf(Effects.NotifyParent(Output.ExitWithError)))
}
