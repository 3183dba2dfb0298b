/*
 * Runs the screen where a code is entered to unlock one barber, as a message-driven state machine.
 * The view model seeds its state from the injected args with an empty Idle code, and passes every
 * Msg to the pure update function, which returns the next State plus any effects to run. The code
 * moves from Idle to Loading on validate, then to Unlocked, Incorrect or back to Idle, depending
 * on the validation result. Closing takes two steps: CloseScreen sets a flag, and ScreenWasClosed
 * then emits the exit and, if the code is unlocked, notifies the parent.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import androidx.lifecycle.SavedStateHandle
import com.privovik.alerts.AlertEffects
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.toUpd
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.Effects
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.Msg
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.Output
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.State
import javax.inject.Inject

/**
 * The initial state always has an empty Idle code and closeScreen false. The barber, initials and
 * photo URL come from deps.args, and the photo URL is null when the barber has no photo.
 */
class BookingChooseBarberUnlockViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingChooseBarberUnlock.Deps,
) : EffektViewModel<BookingChooseBarberUnlock.State, BookingChooseBarberUnlock.Msg, BookingChooseBarberUnlock.Deps>(
    init = BookingChooseBarberUnlock.State(
        barber = deps.args.barber,
        barberInitials = deps.args.barber.name.initials,
        barberPhotoUrl = deps.args.barber.photo?.url,
        codeState = State.CodeState.Idle(""),
        closeScreen = false
    ).toUpd(),
    // Re-issues the pending effect for a restored in-flight or unlocked code state
    restore = { state ->
        when (state.codeState) {
            is State.CodeState.Loading -> state.stateWithEffect(
                effect = BookingChooseBarberUnlock.Effects.ValidateCode(state.barber.id, state.codeState.code)
            )

            is State.CodeState.Unlocked -> state.copy(closeScreen = false).stateWithEffect(
                effect = BookingChooseBarberUnlock.Effects.OnBarberUnlocked
            )

            else -> state.toUpd()
        }
    },
    update = ::update,
    deps = deps,
    savedStateHandle = savedStateHandle
) {
    companion object {
        /**
         * Each branch checks the current codeState and, when the message does not fit it, returns
         * the state unchanged with no effects. This makes stale or duplicate results, such as a
         * late CodeValidationSuccess after the state has left Loading, into no-ops.
         */
        private fun update(
            msg: BookingChooseBarberUnlock.Msg,
            state: BookingChooseBarberUnlock.State,
        ): Upd<BookingChooseBarberUnlock.State, BookingChooseBarberUnlock.Msg, BookingChooseBarberUnlock.Deps> = msg.let { message ->
            val currentState = state
            val codeState = currentState.codeState
            val barber = currentState.barber
            // Edits are accepted only in Idle or Incorrect, and typing into Incorrect turns the
            // state back into Idle with the new text. An identical code returns the same state,
            // and input that arrives while Loading or Unlocked is dropped.
            when (message) {
                is Msg.OnCodeUpdated ->
                    when (codeState) {
                        is State.CodeState.Idle,
                        is State.CodeState.Incorrect ->
                            if (codeState.code == message.code) currentState.toUpd() else currentState.copy(
                                codeState = State.CodeState.Idle(message.code)
                            ).toUpd()

                        else -> currentState.toUpd()
                    }

                // Validation starts only from Idle and only when hasCode holds. The code is kept
                // in Loading so that the result branches and the restore path can reuse it.
                Msg.OnValidate -> {
                    when (codeState) {
                        is State.CodeState.Idle -> {
                            if (currentState.hasCode) {
                                currentState.copy(
                                    codeState = State.CodeState.Loading(codeState.code)
                                ).stateWithEffect(
                                    effect = Effects.ValidateCode(barber.id, codeState.code)
                                )
                            } else currentState.toUpd()
                        }
                        else-> currentState.toUpd()
                    }
                }

                is Msg.CodeValidationFailed ->
                    when (codeState) {
                        is State.CodeState.Loading -> currentState.copy(
                            codeState = State.CodeState.Idle(codeState.code)
                        ).stateWithEffect(AlertEffects.ShowError<BookingChooseBarberUnlock.Deps, BookingChooseBarberUnlock.Msg>(message.error) { Pair(alertShowerInputs, errorDelegate) })

                        else -> currentState.toUpd()
                    }

                is Msg.CodeValidationIncorrect ->
                    when (codeState) {
                        is State.CodeState.Loading -> currentState.copy(
                            codeState = State.CodeState.Incorrect(codeState.code)
                        ).stateWithEffect(
                            effect = Effects.ResetIncorrectStateWithDelay
                        )

                        else -> currentState.toUpd()
                    }

                is Msg.CodeValidationSuccess ->
                    when (codeState) {
                        is State.CodeState.Loading -> currentState.copy(
                            codeState = State.CodeState.Unlocked(codeState.code)
                        ).stateWithEffect(
                            effect = Effects.OnBarberUnlocked
                        )

                        else -> currentState.toUpd()
                    }

                // Clears the entered text but keeps the Incorrect status. It has an effect only
                // while the state is still Incorrect, so it does nothing if the user has already
                // typed a new code and returned to Idle.
                Msg.ResetIncorrectStateOnlyCode ->
                    when (codeState) {
                        is State.CodeState.Incorrect ->
                            currentState.copy(
                                codeState = State.CodeState.Incorrect("")
                            ).toUpd()

                        else -> currentState.toUpd()
                    }

                // Sets only closeScreen; the actual exit and the parent notification happen on
                // ScreenWasClosed.
                Msg.CloseScreen -> currentState.copy(closeScreen = true).toUpd()

                // Exit is always emitted. The parent notification carrying the barber is added
                // only when the code is Unlocked, so closing without a valid code just leaves the
                // screen.
                Msg.ScreenWasClosed -> {
                    val effects = mutableSetOf<Effekt<BookingChooseBarberUnlock.Deps, Msg>>(
                        NavigationEffects.Exit(BookingChooseBarberUnlock.Deps::router)
                    )
                    if (codeState is State.CodeState.Unlocked) {
                        effects.add(
                            Output.UnlockBarber(barber).let(Effects::NotifyParent)
                        )
                    }
                    // The state stays unchanged here, and the Upd carries one or two effects.
                    Upd(currentState, effects)
                }
            }
        }
    }
}
