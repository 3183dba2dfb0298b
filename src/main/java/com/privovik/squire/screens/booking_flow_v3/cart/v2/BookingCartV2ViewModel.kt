/*
 * Runs the booking cart as a model-view-update loop. Parent inputs (booking info, current screen,
 * overlay visibility, parent processing) are folded into State, and user actions become
 * NotifyParent effects whose Output tells the parent what happened. The first Upd and every enter
 * both issue the same three subscribe effects, so inputs start flowing again whenever the screen
 * is re-entered. update never does work itself: it only returns the next State and a set of
 * effects. deps and savedStateHandle are passed through to EffektViewModel along with these
 * functions.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import javax.inject.Inject

/**
 * The cart starts from an empty BookingOrderSelection, with the other two State constructor values
 * null, so it shows no order until a BookingInfoUpdated input replaces bookingInfo.
 */
class BookingCartV2ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingCartV2.Deps,
) : EffektViewModel<BookingCartV2.State, BookingCartV2.Msg, BookingCartV2.Deps>(
    init = Upd(
        BookingCartV2.State(
            BookingInfo(BookingOrderSelection()),
            null,
            null,
        ),
        setOf(
            BookingCartV2.Effects.SubscribeToInputs,
            BookingCartV2.Effects.SubscribeToCurrentScreenInput,
            BookingCartV2.Effects.SubscribeToOverlayShowing,
        ),
    ),
    restore = { state ->
        stateWithEffects(
            state,
            setOf(
                BookingCartV2.Effects.SubscribeToInputs,
                BookingCartV2.Effects.SubscribeToCurrentScreenInput,
                BookingCartV2.Effects.SubscribeToOverlayShowing,
            ),
        )
    },
    update = { msg, state ->
        when (msg) {
            is BookingCartV2.Msg.InputReceived -> {
                // Each input replaces a single State field and emits no effects.
                // CurrentScreenUpdated is the only one that applies reset() before copying, so a
                // screen change does not carry over the cart state from the previous screen. The
                // other navigation-like actions below (choose time, next available time, add
                // guest) also reset before notifying the parent, and both minimize messages do
                // nothing but reset. OnExpandCartClicked is the only place shown that sets
                // cartExpandedManually.
                when (val input = msg.input) {
                    is BookingCartV2.Input.BookingInfoUpdated -> Upd(
                        state.copy(bookingInfo = input.bookingInfo),
                        emptySet(),
                    )

                    is BookingCartV2.Input.CurrentScreenUpdated -> Upd(
                        state.reset()
                            .copy(currentScreen = input.currentScreen),
                        emptySet(),
                    )

                    is BookingCartV2.Input.OverlayShowingUpdated -> Upd(
                        state
                            .copy(overlayShowing = input.overlayShowing),
                        emptySet(),
                    )

                    is BookingCartV2.Input.ParentProcessing -> Upd(
                        state
                            .copy(parentProcessing = input.processing),
                        emptySet(),
                    )
                }
            }

            is BookingCartV2.Msg.OnTipSelected -> stateWithEffect(
                state,
                BookingCartV2.Effects.NotifyParent(BookingCartV2.Output.OnTipSelected(msg.selectedTip)),
            )

            is BookingCartV2.Msg.OnChooseTimeClicked -> stateWithEffect(
                state.reset(),
                BookingCartV2.Effects.NotifyParent(BookingCartV2.Output.OnSelectTimeClicked),
            )

            is BookingCartV2.Msg.OnSelectNextAvailableTimeClicked -> stateWithEffect(
                state.reset(),
                BookingCartV2.Effects.NotifyParent(BookingCartV2.Output.OnSelectNextAvailableTimeClicked),
            )

            is BookingCartV2.Msg.OnConfirmationClicked -> stateWithEffect(
                state,
                BookingCartV2.Effects.NotifyParent(BookingCartV2.Output.OnGoForwardClicked),
            )

            is BookingCartV2.Msg.OnApproveOrder -> stateWithEffect(
                state,
                BookingCartV2.Effects.NotifyParent(BookingCartV2.Output.OnApproveOrder),
            )

            is BookingCartV2.Msg.OnCartMinimized -> Upd(state.reset(), emptySet())

            is BookingCartV2.Msg.OnPaymentClicked -> stateWithEffect(
                state,
                BookingCartV2.Effects.NotifyParent(BookingCartV2.Output.OnGoForwardClicked),
            )

            is BookingCartV2.Msg.OnDeleteCart -> stateWithEffect(
                state,
                BookingCartV2.Effects.NotifyParent(BookingCartV2.Output.OnDeleteCart),
            )

            is BookingCartV2.Msg.OnAddGuestClicked -> stateWithEffect(
                state.reset(),
                BookingCartV2.Effects.NotifyParent(BookingCartV2.Output.OnAddGuestClicked),
            )

            is BookingCartV2.Msg.OnExpandCartClicked -> Upd(state.copy(cartExpandedManually = true), emptySet())
            is BookingCartV2.Msg.OnMinimizeCartClicked -> Upd(state.reset(), emptySet())
        }
    },
    deps = deps,
    savedStateHandle = savedStateHandle,
)
