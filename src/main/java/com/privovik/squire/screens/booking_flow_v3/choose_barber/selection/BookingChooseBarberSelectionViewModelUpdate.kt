/*
 * Holds the pure update step for the choose-barber selection screen: each message and the current
 * state give a new state plus a set of effects, and nothing is run here. Starting the view sets
 * the toolbar and loads barbers. Each load result then chooses between a blocking wait, an
 * in-place refresh, showing an error and leaving the screen. A barber click either hands the
 * selection to the parent or, for a locked passcode barber, opens the unlock screen. That screen's
 * result comes back as Input.OnBarberUnlocked and finishes the selection.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertEffects.ShowError
import com.privovik.common.presentation.effects.NavigationEffects.NavigateTo
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingChooseBarberInstagramInfoArgs
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInput
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowEffects.SendToolbarInput
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowEffects.UpdateCurrentScreen
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreen
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Effects.LoadBarbers
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Effects.NotifyParent
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Input
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Msg
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Output
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.State
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingChooseBarberUnlockArgs
import com.privovik.common.logging.Logger
import com.github.terrakok.cicerone.androidx.FragmentScreen as Destination
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingChooseBarberInstagramInfoFragment
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlockFragment

internal class BookingChooseBarberSelectionViewModelUpdate :
    (Msg, State) -> Upd<State, Msg, BookingChooseBarberSelection.Deps> {
        /**
         * Every branch returns an Upd, and unmatched or failed lookups return the state unchanged
         * with no effects.
         */
        override fun invoke(msg: Msg, state: State): Upd<State, Msg, BookingChooseBarberSelection.Deps> =
            when (msg) {
                is Msg.OnBackClicked ->
                    state stateWithEffect NotifyParent(Output.BackToPreviousScreen)

                is Msg.OnViewCreated ->
                    Upd(
                        state.copy(
                            selectionState = State.SelectionState.Nothing,
                        ),
                        setOf(
                            SendToolbarInput(ToolbarInput.UpdateTitle(
                                title = Text.ResText(R.string.choose_barber),
                                showProgress = state.barbersLoading == State.Loading.NON_BLOCKING,
                            )) { it.toolbarInputs },
                            UpdateCurrentScreen(CurrentScreen.ChooseBarber) { it.currentScreenInput },
                            LoadBarbers,
                        ),
                    )

                is Msg.BarbersLoaded -> {
                    // The result carries optional content, an optional error and a loading flag,
                    // and the branches below read all three together.
                    val lce = msg.barbersLce
                    val error = lce.error

                    when {
                        // Nothing to show yet: no new content and no earlier list. Once a list
                        // exists, this branch is never taken again, so a later failure keeps the
                        // old list instead of leaving the screen.
                        lce.content == null && state.barbers == null -> {
                            when {
                                // Example: content null and loading true gives BLOCKING, and
                                // loading false gives NONE. The toolbar progress is off in both
                                // cases.
                                error == null -> {
                                    state.copy(barbersLoading = if (lce.isLoading) State.Loading.BLOCKING else State.Loading.NONE)
                                        .stateWithEffect(SendToolbarInput(ToolbarInput.UpdateProgress(false)) { it.toolbarInputs })
                                }

                                // Here there is an error but loading continues, so the blocking
                                // state stays and only the error is shown.
                                lce.isLoading -> {
                                    Upd(
                                        state.copy(barbersLoading = State.Loading.BLOCKING),
                                        setOf(
                                            SendToolbarInput(ToolbarInput.UpdateProgress(false)) { it.toolbarInputs },
                                            ShowError<BookingChooseBarberSelection.Deps, Msg>(error) { Pair(alertShowerInputs, errorDelegate) },
                                        ),
                                    )
                                }

                                else -> {
                                    // An error with no list and no further loading means nothing
                                    // can be shown. The state stays as it is, the parent is told
                                    // to go back and the error is shown.
                                    Upd(
                                        state,
                                        setOf(
                                            NotifyParent(Output.BackToPreviousScreen),
                                            ShowError<BookingChooseBarberSelection.Deps, Msg>(error) { Pair(alertShowerInputs, errorDelegate) },
                                        ),
                                    )
                                }
                            }
                        }

                        else -> {
                            // Example: a cached list is shown and a refresh fails with loading
                            // false. The old barbers are kept, loading becomes NONE, toolbar
                            // progress turns off and the error is shown while the screen stays
                            // open.
                            Upd(
                                state.copy(
                                    barbersLoading = if (lce.isLoading) State.Loading.NON_BLOCKING else State.Loading.NONE,
                                    barbers = lce.content ?: state.barbers,
                                ),
                                setOfNotNull(
                                    SendToolbarInput(ToolbarInput.UpdateProgress(lce.isLoading)) { it.toolbarInputs },
                                    error?.let { ShowError<BookingChooseBarberSelection.Deps, Msg>(it) { Pair(alertShowerInputs, errorDelegate) } },
                                ),
                            )
                        }
                    }
                }

                is Msg.OnBarberAnyClicked -> {
                    // When anyProfessionalAllowed is false the click is ignored: the state does
                    // not change and no effect is sent.
                    when (state.anyProfessionalAllowed) {
                        true -> {
                            state.copy(selectionState = State.SelectionState.AnyBarber)
                                .stateWithEffect(NotifyParent(Output.OnBarberAnySelected, 150))
                        }
                        else -> Upd(state, emptySet())
                    }
                }

                is Msg.OnBarberItemClicked -> {
                    // The barber is looked up by id. A missing list and an unknown id both end as
                    // null, and with duplicate ids the first match wins.
                    when (val barber = state.barbers?.firstOrNull { it.id == msg.barberId }) {
                        null -> {
                            Logger.error("no barber with id ${msg.barberId} found in the state")
                            Upd(state, emptySet())
                        }
                        else -> when {
                            // The unlock set lives only in this state, so a barber unlocked once
                            // skips the passcode on later clicks.
                            barber.requiresPasscode && barber.id !in state.unlockedBarberIds -> {
                                val args = BookingChooseBarberUnlockArgs(barber)
                                // The selection is cleared, not set, because the barber is only
                                // selected after the unlock comes back.
                                state.copy(
                                    selectionState = State.SelectionState.Nothing
                                ) stateWithEffect NavigateTo(Destination { BookingChooseBarberUnlockFragment.newInstance(args) }, false) { it.router }
                            }

                            else -> {
                                // The id is recorded in selectionState before the parent is
                                // notified, so a repeat click just reselects the same barber.
                                state.copy(
                                    selectionState = State.SelectionState.BarberItem(barber.id)
                                ) stateWithEffect NotifyParent(Output.OnBarberItemSelected(barber), 150)
                            }
                        }
                    }
                }

                is Msg.OnBarberInstagramInfoClicked -> {
                    // The lookup works as in the item click. Any barber that is found opens its
                    // Instagram info screen, with no passcode check.
                    when (val barber = state.barbers?.firstOrNull { it.id == msg.barberId }) {
                        null -> {
                            Logger.error("no barber with id ${msg.barberId} found in the state")
                            Upd(state, emptySet())
                        }
                        else -> when {
                            else -> {
                                val args = BookingChooseBarberInstagramInfoArgs(barber)
                                state stateWithEffect NavigateTo(Destination { BookingChooseBarberInstagramInfoFragment.newInstance(args) }, false) { it.overlayRouter }
                            }
                        }
                    }
                }

                is Msg.InputReceived -> {
                    // Inputs come from outside this screen as messages, and OnBarberUnlocked is
                    // the only kind handled.
                    when (val input = msg.input) {
                        is Input.OnBarberUnlocked -> {
                            // The id is checked against the current list again, since an input
                            // might name a barber that is not in it.
                            when (val barber = state.barbers?.firstOrNull { it.id == input.barberId }) {
                                null -> {
                                    Logger.error("no barber with id ${input.barberId} found in the state")
                                    Upd(state, emptySet())
                                }
                                else -> {
                                    // Adding to a set makes a repeated unlock harmless. The barber
                                    // is also selected and handed to the parent, just as a click
                                    // on an already unlocked barber would do.
                                    state.copy(
                                        unlockedBarberIds = state.unlockedBarberIds + barber.id,
                                        selectionState = State.SelectionState.BarberItem(barber.id),
                                    ) stateWithEffect NotifyParent(Output.OnBarberItemSelected(barber), 650)
                                }
                            }
                        }
                    }
                }
            }
    }
