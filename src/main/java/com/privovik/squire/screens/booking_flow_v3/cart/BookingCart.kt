/*
 * Models the booking cart as an MVU-style component: State holds booking info, the current screen,
 * overlay status and a parent-busy flag, and derives from them how the cart is shown and which
 * primary and secondary actions it offers. Outside changes arrive through three flows that the
 * subscription effects turn into Msg.InputReceived. User actions are Msg values, most stamped with
 * a creation time. Results go back to the parent as Output values through the NotifyParent effect
 * and ParentListener.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import android.os.Parcel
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
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

object BookingCart {

    interface ParentListener {
        fun onOutput(output: Output)
    }

    data class State(
        val bookingInfo: BookingInfo,
        val currentScreen: CurrentScreen?,
        val overlayShowing: OverlayShowing?,
        val parentProcessing: Boolean = false
    ) : Parcelable {
        /**
         * Must stay declared above the init block, because property initializers and init run in
         * source order and init reads this value.
         */
        val bookingOrderSelection = bookingInfo.orderSelection

        /**
         * Assigned once in init from the constructor values, so every copy() of this data class
         * recomputes it.
         */
        val cartVisibility: CartVisibility

        val primaryAction: PrimaryAction

        val secondaryAction: SecondaryAction

        init {
            // Always hide the cart if the thank you screen is the current screen
            val isThankYou = currentScreen == CurrentScreen.ThankYou
            val isLoading = bookingInfo.cartInfoIsLoading
            val isConfirmed = bookingInfo.orderConfirmed
            val firstOrder = bookingOrderSelection.firstApptOrder

            // Example: barber and services chosen, time set, order confirmed, overlay present
            // gives FullyExpanded; the same order while the thank you screen is current gives
            // Hidden.
            cartVisibility =
                if (isThankYou) {
                    CartVisibility.Hidden
                } else {
                    // Cart is only shown if we have selected a barber and chosen some services
                    if (firstOrder?.effectiveBarberInfo != null && !firstOrder.services.isNullOrEmpty()) {
                        if (firstOrder.timeInfo == null) {
                            // No time info - minimize the cart, unless a service screen wants its content kept visible
                            if ((currentScreen is CurrentScreen.ChooseService && currentScreen.minimizeCart) || currentScreen !is CurrentScreen.ChooseService) {
                                CartVisibility.Minimized
                            } else {
                                CartVisibility.ContentWrapped
                            }
                        } else {
                            // Time info but also loading -> minimized
                            if (isLoading && !isConfirmed) {
                                CartVisibility.Minimized
                            } else {
                                if (isConfirmed) {
                                    // Time info and confirmed, show it expanded
                                    if (overlayShowing == OverlayShowing.HasOverlay) {
                                        CartVisibility.FullyExpanded
                                    } else {
                                        CartVisibility.AlmostExpanded
                                    }
                                } else {
                                    // Time info and not confirmed
                                    CartVisibility.ContentWrapped
                                }
                            }
                        }
                    } else {
                        CartVisibility.Hidden
                    }
                }

            // Uses the same barber and services gate as visibility but does not check the thank
            // you screen.
            primaryAction =
                if (firstOrder?.effectiveBarberInfo != null && !firstOrder.services.isNullOrEmpty()) {
                    if (firstOrder.timeInfo == null) {
                        // No time info only offers an action when we are currently on choose service
                        if (currentScreen is CurrentScreen.ChooseService) {
                            PrimaryAction.TimeAdjustment
                        } else {
                            PrimaryAction.Nothing
                        }
                    } else {
                        // Time info but also loading -> don't allow user to confirm/continue
                        if (isLoading && !isConfirmed) {
                            PrimaryAction.Nothing
                        } else {
                            if (isConfirmed) {
                                PrimaryAction.Payment
                            } else {
                                PrimaryAction.Confirmation
                            }
                        }
                    }
                } else {
                    PrimaryAction.Nothing
                }

            // Progress is only shown once all orders are complete and something is still being worked on
            secondaryAction =
                if (bookingOrderSelection.allOrdersComplete) {
                    if (isLoading && !isConfirmed) {
                        SecondaryAction.Progress
                    } else {
                        if (isConfirmed) {
                            if (isLoading || parentProcessing) {
                                SecondaryAction.Progress
                            } else {
                                // Checking if there's currently a code being applied
                                val priceInformation = bookingInfo.priceInformation

                                if (priceInformation?.currentlyApplyingCode != null) {
                                    SecondaryAction.Progress
                                } else {
                                    SecondaryAction.Nothing
                                }
                            }
                        } else {
                            SecondaryAction.Nothing
                        }
                    }
                } else {
                    SecondaryAction.Nothing
                }
        }

        enum class CartVisibility {
            Hidden,
            Minimized,
            ContentWrapped,
            AlmostExpanded,
            FullyExpanded;
        }

        enum class PrimaryAction {
            Nothing,
            TimeAdjustment,
            Confirmation,
            Payment;
        }

        enum class SecondaryAction {
            Nothing,
            Edit,
            Progress;
        }

        class Creator : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Reads fields in exactly the order writeToParcel writes them; the derived
                // properties are not stored and are rebuilt by init.
                return State(
                    BookingInfo.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(State::class.java.getClassLoader()),
                    if (parcel.readInt() == 0) null else OverlayShowing.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Field order here must match createFromParcel; overlayShowing is written as a
            // presence int and then its name, and parentProcessing as 1 or 0.
            bookingInfo.writeToParcel(out, flags)
            out.writeParcelable(currentScreen, flags)
            if (overlayShowing == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(overlayShowing.name)
            }
            out.writeInt(if (parentProcessing) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = Creator()
        }
    }

    /**
     * Changes pushed into the cart from outside; each one arrives wrapped in Msg.InputReceived.
     */
    sealed class Input {
        data class BookingInfoUpdated(
            val bookingInfo: BookingInfo
        ) : Input()

        data class CurrentScreenUpdated(
            val currentScreen: CurrentScreen
        ) : Input()

        data class OverlayShowingUpdated(
            val overlayShowing: OverlayShowing
        ) : Input()

        data class ParentProcessing(
            val processing: Boolean
        ) : Input()
    }

    sealed class Msg {
        data class InputReceived(
            val input: Input
        ) : Msg()

        /**
         * createdAt defaults to SystemClock.elapsedRealtime() when the message is built, a clock
         * since boot that wall clock changes do not move, and is exposed through
         * CanBeThrottledByTimestamp.
         */
        data class OnTipSelected(
            val selectedTip: Tip?,
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(),
            CanBeThrottledByTimestamp

        data class OnSelectTimeClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(),
            CanBeThrottledByTimestamp

        data class OnSelectNextAvailableTimeClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(),
            CanBeThrottledByTimestamp

        data class OnConfirmationClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(),
            CanBeThrottledByTimestamp

        /**
         * Approve and disapprove are plain objects with no timestamp and do not implement
         * CanBeThrottledByTimestamp.
         */
        object OnApproveOrder : Msg()

        object OnDisapproveOrder : Msg()

        data class OnPaymentClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(),
            CanBeThrottledByTimestamp

        data class OnDeleteCart(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(),
            CanBeThrottledByTimestamp
    }

    /**
     * Delegates to MutableSharedFlow() with no replay or buffer, so an Input emitted while nothing
     * is collecting is dropped rather than kept.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()

    class Deps
        /**
         * The injectable constructor lets the Toothpick factory supply all four dependencies from
         * the scope.
         */
        @Inject
        constructor(
            val inputs: Inputs,
            val currentScreenInput: CurrentScreenInput,
            val overlayShowingInput: OverlayShowingInput,
            val parentListener: ParentListener
        )

    class Effects {
        // Passes every Input through unchanged; the two effects below instead wrap raw screen and
        // overlay values in the matching Input subclass, so all three sources reach the same
        // InputReceived message.
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.inputs.map {
                Msg.InputReceived(it)
            }
        })

        object SubscribeToCurrentScreenInput : Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.currentScreenInput.map {
                Msg.InputReceived(Input.CurrentScreenUpdated(it))
            }
        })

        object SubscribeToOverlayShowing : Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.overlayShowingInput.map {
                Msg.InputReceived(Input.OverlayShowingUpdated(it))
            }
        })

        // Carries one Output and calls the parent listener with it when the effect runs, making
        // this the path by which the cart reports to its parent.
        data class NotifyParent(
            val output: Output
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.parentListener.onOutput(output)
        })
    }

    /**
     * Events the cart reports to its parent through ParentListener.onOutput.
     */
    sealed class Output {
        data class OnTipSelected(
            val selectedTip: Tip?
        ) : Output()

        object OnSelectTimeClicked : Output()

        object OnSelectNextAvailableTimeClicked : Output()

        object OnGoForwardClicked : Output()

        object OnApproveOrder : Output()

        object OnDisapproveOrder : Output()

        object OnDeleteCart : Output()
    }
}
