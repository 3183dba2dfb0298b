/*
 * Holds the booking cart screen state and turns its messages into state changes or notifications
 * to a parent, in an update loop provided by EffektViewModel. At start the state has empty booking
 * info with no current screen or overlay, and three subscription effects begin listening for
 * inputs. Input messages copy a single value into the state and emit no effect. Every user-action
 * message leaves the state unchanged and emits a single NotifyParent effect carrying an Output.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.Deps
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.Effects
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.Effects.NotifyParent
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.Input
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.Msg
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.Output
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt provides the SavedStateHandle and the BookingCart.Deps, and both are passed on to the base
 * class.
 */
@HiltViewModel
class BookingCartViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingCart.Deps,
) : EffektViewModel<State, Msg, Deps>(
    init = Upd(
        State(
            bookingInfo = BookingInfo(orderSelection = BookingOrderSelection()),
            currentScreen = null,
            overlayShowing = null,
        ),
        setOf(
            Effects.SubscribeToInputs,
            Effects.SubscribeToCurrentScreenInput,
            Effects.SubscribeToOverlayShowing,
        ),
    ),
    {
        /**
         * For any state passed in, this returns that same state together with the three
         * subscription effects, so the subscriptions start again alongside it.
         */
        stateWithEffects(
            it,
            setOf(
                Effects.SubscribeToInputs,
                Effects.SubscribeToCurrentScreenInput,
                Effects.SubscribeToOverlayShowing,
            ),
        )
    },
    update = { msg, state ->
        when (msg) {
            is Msg.InputReceived -> when (val input = msg.input) {
                is Input.BookingInfoUpdated -> {
                    // The input handlers only replace the matching state field; each one returns
                    // an empty effect set.
                    Upd(state.copy(bookingInfo = input.bookingInfo), emptySet())
                }

                is Input.CurrentScreenUpdated -> {
                    Upd(state.copy(currentScreen = input.currentScreen), emptySet())
                }

                is Input.OverlayShowingUpdated -> {
                    Upd(state.copy(overlayShowing = input.overlayShowing), emptySet())
                }

                is Input.ParentProcessing -> {
                    // parentProcessing is not set in the initial State, so it falls back to the
                    // default value in State's declaration until this input arrives.
                    Upd(state.copy(parentProcessing = input.processing), emptySet())
                }
            }

            is Msg.OnTipSelected -> {
                // The selected tip is passed to the parent as it is, including a null value.
                state.stateWithEffect(
                    effect = NotifyParent(Output.OnTipSelected(msg.selectedTip)),
                )
            }

            is Msg.OnSelectTimeClicked -> {
                state.stateWithEffect(
                    effect = NotifyParent(Output.OnSelectTimeClicked),
                )
            }

            is Msg.OnSelectNextAvailableTimeClicked -> {
                state.stateWithEffect(
                    effect = NotifyParent(Output.OnSelectNextAvailableTimeClicked),
                )
            }

            is Msg.OnConfirmationClicked -> {
                // Confirmation and payment clicks both produce OnGoForwardClicked, so the parent
                // gets the same output for either one.
                state.stateWithEffect(
                    effect = NotifyParent(Output.OnGoForwardClicked),
                )
            }

            is Msg.OnApproveOrder -> {
                state.stateWithEffect(
                    effect = NotifyParent(Output.OnApproveOrder),
                )
            }

            is Msg.OnDisapproveOrder -> {
                state.stateWithEffect(
                    effect = NotifyParent(Output.OnDisapproveOrder),
                )
            }

            is Msg.OnPaymentClicked -> {
                state.stateWithEffect(
                    effect = NotifyParent(Output.OnGoForwardClicked),
                )
            }

            is Msg.OnDeleteCart -> {
                state.stateWithEffect(
                    effect = NotifyParent(Output.OnDeleteCart),
                )
            }
        }
    },
    deps = deps,
    savedStateHandle = savedStateHandle,
)
