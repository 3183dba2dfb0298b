/*
 * Drives the promo sheet through three apply states: Idle, ApplyInProgress and Applied. Both the
 * first Upd and the restore lambda request SubscribeToInputs, so the parent's answer arrives as
 * Msg.InputReceived. A click sends Output.ApplyCode through SendOutput, and the answer moves the
 * state back to Idle or on to Applied.
 */
package com.privovik.squire.screens.booking_flow_v3.promo

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Effects
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Input
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Msg
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Output
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.State
import javax.inject.Inject

/**
 * Sends the entered code to the parent and waits for its answer: an error lets the customer try
 * again, success marks the code applied.
 */
class BookingPromoCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingPromoCode.Deps
) : EffektViewModel<State, Msg, BookingPromoCode.Deps>(
    Upd(State(State.ApplyState.Idle), setOf(Effects.SubscribeToInputs)),
    { Upd(it, setOf(Effects.SubscribeToInputs)) },
    ::update,
    deps,
    savedStateHandle
)

/**
 * A click changes nothing while a request is in progress, or when the code is blank or only
 * whitespace. Otherwise the code is trimmed before it is sent, so "  ABC " goes out as "ABC".
 */
private fun update(msg: Msg, state: State): Upd<State, Msg, BookingPromoCode.Deps> = when (msg) {
    is Msg.OnApplyClicked -> if (state.applyState == State.ApplyState.ApplyInProgress || msg.code.isBlank()) {
        Upd(state, emptySet())
    } else {
        Upd(state.copy(applyState = State.ApplyState.ApplyInProgress), setOf(Effects.SendOutput(Output.ApplyCode(msg.code.trim()))))
    }
    is Msg.InputReceived -> when (msg.input) {
        // After an error the state is Idle again and the typed text is still in the fragment, so
        // another try needs only another click.
        Input.ApplyFinishedWithError -> Upd(state.copy(applyState = State.ApplyState.Idle), emptySet())
        // No message here leads from Applied back to Idle; the fragment dismisses the sheet when
        // it sees Applied.
        Input.ApplyFinishedNoError -> Upd(state.copy(applyState = State.ApplyState.Applied), emptySet())
    }
}
