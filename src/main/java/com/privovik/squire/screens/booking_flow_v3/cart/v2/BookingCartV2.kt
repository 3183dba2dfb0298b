/*
 * Defines the cart bottom sheet in an MVU style: injected dependencies, a parcelable State,
 * messages, inputs, effects and outputs. Booking info and processing updates arrive through
 * Inputs, while screen and overlay changes come from their own injected sources. The subscription
 * effects wrap all three streams in Msg.InputReceived. State keeps only raw values in its
 * constructor and derives group size, primary and secondary actions and cart visibility from them.
 * User actions arrive as Msg values, and results go back to the parent as Output values through
 * the NotifyParent effect and ParentListener.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

import android.os.Parcelable
import android.os.SystemClock
import com.privovik.mvu.v2.CanBeThrottledByTimestamp
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreen
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowing
import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

/**
 * Groups the cart's types under one namespace and holds no state of its own.
 */
object BookingCartV2 {

    // Deps -----------------------------------------------------------------------------

    class Deps @Inject constructor(
        val inputs : Inputs,
        val currentScreenInput: CurrentScreenInput,
        val overlayShowingInput: OverlayShowingInput,
        val parentListener: ParentListener
    )

    // State ----------------------------------------------------------------------------

    @Parcelize
    data class State(
        internal val bookingInfo: BookingInfo,
        internal val currentScreen: CurrentScreen?,
        internal val overlayShowing: OverlayShowing?,
        internal val parentProcessing: Boolean = false,
        internal val cartExpandedManually: Boolean = false
    ) : Parcelable {

        /**
         * Body properties are computed once when a State is built. Copy and unparcelling rerun the
         * constructor, so every derived value below follows the constructor fields, and only those
         * fields are parcelled.
         */
        internal val orderSelection = bookingInfo.orderSelection

        // Group options need a screen past location/barber/time selection, chosen services on the
        // service screen and a specific barber; the appointment count picks small or large.
        val isSmallGroup = when (currentScreen) {
            // A null currentScreen reaches the else branch and counts as past the selection steps.
            // A null effectiveBarberInfo also passes the AnyBarber check, since null is not an
            // instance of it.
            CurrentScreen.ChooseLocation -> false
            CurrentScreen.ChooseBarber -> false
            CurrentScreen.ChooseTime -> false
            is CurrentScreen.ChooseService -> !orderSelection.selectedOrder?.services.isNullOrEmpty()
            else -> true
        } && (orderSelection.selectedOrder?.effectiveBarberInfo !is SelectedBarberInfo.AnyBarber) && (orderSelection.apptsOrderCount < 5)

        /**
         * Uses the same gate as isSmallGroup with the opposite count test, so at most one of the
         * two is true. Four appointment orders give a small group and five give a large one, and
         * both are false when the gate fails.
         */
        val isLargeGroup = when (currentScreen) {
            CurrentScreen.ChooseLocation -> false
            CurrentScreen.ChooseBarber -> false
            CurrentScreen.ChooseTime -> false
            is CurrentScreen.ChooseService -> !orderSelection.selectedOrder?.services.isNullOrEmpty()
            else -> true
        } && (orderSelection.selectedOrder?.effectiveBarberInfo !is SelectedBarberInfo.AnyBarber) && (orderSelection.apptsOrderCount >= 5)

        internal val primaryAction : PrimaryAction = orderSelection.selectedOrder?.let {
            // Without a selected order, barber or services there is nothing to do. With no time
            // yet, a time adjustment is offered only on the service screen. Once a time is set, a
            // confirmed order always offers payment, even while cart info loads. An unconfirmed
            // one offers confirmation only after loading ends.
            if (it.effectiveBarberInfo == null || it.services.isNullOrEmpty()) PrimaryAction.Nothing
            else if (it.timeInfo == null) {
                if (currentScreen is CurrentScreen.ChooseService) {
                    PrimaryAction.TimeAdjustment
                } else {
                    PrimaryAction.Nothing
                }
            }
            else when (bookingInfo.cartInfoIsLoading) {
                true -> if(bookingInfo.orderConfirmed){
                    PrimaryAction.Payment
                }else{ PrimaryAction.Nothing
                }
                false -> if (bookingInfo.orderConfirmed) PrimaryAction.Payment else PrimaryAction.Confirmation

            }
        } ?: PrimaryAction.Nothing

        // Progress is shown while cart info loads, while the parent is processing a confirmed
        // order, or while a code is being applied to a confirmed order.
        internal val secondaryAction : SecondaryAction = if (!orderSelection.allOrdersComplete) {
            SecondaryAction.Nothing
        } else {
            // Loading shows progress before confirmation is even checked.
            if (bookingInfo.cartInfoIsLoading) {
                SecondaryAction.Progress
            } else {
                if (bookingInfo.orderConfirmed) {
                    // Cart info is known not to be loading here, so parentProcessing decides:
                    // while the parent processes, progress shows. Otherwise the result depends on
                    // a pending code in priceInformation.
                    if (!bookingInfo.cartInfoIsLoading && !parentProcessing) {
                        val currentlyApplyingGiftCard = bookingInfo.priceInformation
                            ?.currentlyApplyingCode != null
                        if (currentlyApplyingGiftCard) {
                            SecondaryAction.Progress
                        } else {
                            SecondaryAction.Nothing
                        }
                    } else {
                        SecondaryAction.Progress
                    }
                } else {
                    SecondaryAction.Nothing
                }
            }
        }

        /**
         * The first matching branch wins, so a manual expansion overrides every other rule,
         * including the thank-you screen. For example, a confirmed order with a selected
         * appointment and a set time shows AlmostExpanded whether loaded or not, or FullyExpanded
         * while an overlay is shown.
         */
        internal val cartVisibility: CartVisibility = when {
            cartExpandedManually -> CartVisibility.AlmostExpanded
            currentScreen == CurrentScreen.ThankYou -> CartVisibility.Hidden
            !orderSelection.hasSelectedAppointment() -> CartVisibility.Hidden
            // Before a time is chosen, or while an unconfirmed order reloads, the cart stays
            // minimized.
            orderSelection.selectedOrder?.timeInfo == null || (bookingInfo.cartInfoIsLoading && !bookingInfo.orderConfirmed) -> {
                CartVisibility.Minimized
            }
            bookingInfo.orderConfirmed -> when (overlayShowing) {
                OverlayShowing.HasOverlay -> CartVisibility.FullyExpanded
                else -> CartVisibility.AlmostExpanded
            }
            else -> CartVisibility.Minimized
        }

        /**
         * Drops the manual cart expansion and keeps everything else.
         */
        internal fun reset(): State {
            // Because copy rebuilds the State, cartVisibility is recomputed from the other fields
            // after the reset.
            return copy(
                cartExpandedManually = false
            )
        }

        enum class CartVisibility {
            Hidden,
            Minimized,
            AlmostExpanded,
            FullyExpanded
        }

        enum class PrimaryAction {
            Nothing,
            TimeAdjustment,
            Confirmation,
            Payment
        }

        enum class SecondaryAction {
            Nothing,
            Edit,
            Progress
        }
    }

    // Msg ------------------------------------------------------------------------------

    sealed class Msg {

        /**
         * Carries every Input, whether it came from Inputs or from the screen and overlay sources.
         */
        internal data class InputReceived(
            internal val input: Input
        ) : Msg()

        /**
         * The timestamp defaults to SystemClock.elapsedRealtime() at construction, a monotonic
         * clock that ignores wall-clock changes, and is exposed through CanBeThrottledByTimestamp.
         * The object messages below carry none.
         */
        internal data class OnTipSelected(
            internal val selectedTip: Tip?,
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp

        internal data class OnChooseTimeClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp

        internal data class OnSelectNextAvailableTimeClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp

        internal data class OnConfirmationClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp

        internal object OnApproveOrder : Msg()

        internal object OnCartMinimized : Msg()

        internal data class OnPaymentClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp

        internal data class OnDeleteCart(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp

        internal data class OnAddGuestClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp

        internal data class OnExpandCartClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp

        internal data class OnMinimizeCartClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp
    }

    // Inputs ---------------------------------------------------------------------------

    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()

    /**
     * These are updates fed into the cart from outside, and each is delivered as
     * Msg.InputReceived.
     */
    sealed class Input {

        internal data class BookingInfoUpdated(
            internal val bookingInfo: BookingInfo
        ) : Input()

        internal data class ParentProcessing(
            internal val processing: Boolean
        ) : Input()

        internal data class CurrentScreenUpdated(
            internal val currentScreen: CurrentScreen
        ) : Input()

        internal data class OverlayShowingUpdated(
            internal val overlayShowing: OverlayShowing
        ) : Input()
    }

    // Effects --------------------------------------------------------------------------

    internal class Effects {

        /**
         * Inputs is a MutableSharedFlow with default settings, so it has no replay and no buffer.
         * Values emitted before this effect starts collecting are dropped, and emit suspends until
         * current collectors accept each value.
         */
        internal object SubscribeToInputs : Effekt<Deps, Msg> by Effekt(
            { d: Deps ->
                d.inputs.map { Msg.InputReceived(it) }
            }
        )

        internal object SubscribeToCurrentScreenInput : Effekt<Deps, Msg> by Effekt(
            { d: Deps ->
                d.currentScreenInput.map {
                    // Screen changes are wrapped as an Input so they take the same InputReceived
                    // path as the other updates.
                    Msg.InputReceived(
                        Input.CurrentScreenUpdated(
                            it
                        )
                    )
                }
            }
        )

        internal object SubscribeToOverlayShowing : Effekt<Deps, Msg> by Effekt(
            { d: Deps ->
                d.overlayShowingInput.map {
                    // Overlay changes are wrapped the same way.
                    Msg.InputReceived(
                        Input.OverlayShowingUpdated(
                            it
                        )
                    )
                }
            }
        )

        /**
         * Runs parentListener.onOutput with the given output. Because it is a data class, two
         * effects with equal outputs compare equal.
         */
        internal data class NotifyParent(
            internal val output: Output
        ) : Effekt<Deps, Msg> by Effekt.idle(
            { d: Deps -> d.parentListener.onOutput(output) }
        )
    }

    // Output ---------------------------------------------------------------------------

    /**
     * @see Effects.NotifyParent
     */
    sealed class Output {

        internal data class OnTipSelected(
            internal val selectedTip: Tip?
        ) : Output()

        internal object OnSelectTimeClicked : Output()

        internal object OnSelectNextAvailableTimeClicked : Output()

        internal object OnGoForwardClicked : Output()

        internal object OnAddGuestClicked : Output()

        internal object OnApproveOrder : Output()

        internal object OnDisapproveOrder : Output()

        internal object OnDeleteCart : Output()
    }

    // Listener -------------------------------------------------------------------------

    interface ParentListener {
        /**
         * Receives the cart's Output values delivered by NotifyParent.
         */
        fun onOutput(output: Output)
    }
}
