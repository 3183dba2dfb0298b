/*
 * Defines the messages, dependencies, effects and the inputs and outputs of a booking confirmation
 * flow. Inputs pushed into the Inputs flow become HandleInput messages through SubscribeToInputs.
 * Outputs from child screens (main confirmation, card entry, promo code, payment method edit, info
 * edit and OTP) arrive wrapped in their own Msg cases. Effects send results outward: to the parent
 * through ParentListener, to the main confirmation screen's inputs, and to the OTP result flow.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.trymonad.Lce
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode
import com.privovik.squire.screens.otp.OtpFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import com.github.terrakok.cicerone.Router

object BookingConfirmFlow {

    /**
     * The state holds no data. writeToParcel writes one int and createFromParcel reads that int
     * back, then returns the same singleton, so the write and the read must stay paired.
     */
    object State : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State {
                source.readInt()
                return State
            }
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    sealed class Msg {
        data class HandleInput(val input: Input) : Msg()

        /**
         * BookingConfirmOutput, AddNewCardOutput and EditYourInfoOutput are plain classes, so two
         * of these messages compare equal only when they are the same instance, even if their
         * outputs are equal.
         */
        class BookingConfirmOutput(val output: BookingConfirm.Output) : Msg()
        class AddNewCardOutput(val output: CardEntry.Output) : Msg()
        data class PromoCodeOutput(val output: BookingPromoCode.Output) : Msg()
        data class EditPaymentMethodOutput(val output: EditPaymentMethod.Output) : Msg()
        class EditYourInfoOutput(val output: EditYourInfo.Output) : Msg()
        data class OtpFlowOutput(val output: OtpFlow.Output) : Msg()
    }

    /**
     * Every effect reads the channel it needs from this one object. The inputs and
     * otpFlowResultInput fields are shared flows that other code also emits into or collects.
     */
    class Deps @Inject constructor(
        val router: Router,
        val inputs: Inputs,
        val bookingConfirmationMainInputs: BookingConfirm.Inputs,
        val parentListener: ParentListener,
        val otpFlowResultInput: OtpFlowResultInput,
    )

    class Effects {
        // Turns every incoming flow input into a HandleInput message
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt({ deps: Deps ->
            deps.inputs.map { input ->
                Msg.HandleInput(input)
            }
        })

        data class SendOtpFlowResultInput(val output: OtpFlow.Output) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.otpFlowResultInput.emit(output)
        })

        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.parentListener.onOutput(output)
        })

        /**
         * The input is only captured by the lambda, not kept as a property, and the class is not a
         * data class, so instances compare by identity.
         */
        class NotifyBookingConfirmationMain(input: BookingConfirm.Input) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.bookingConfirmationMainInputs.emit(input)
        })
    }

    sealed class Input {
        object BackFromBookingProcessing : Input()
        /** The flow's cart answer (a tip chosen in the cart), for the open confirmation. */
        data class CartUpdated(val bookingInfo: BookingInfo) : Input()
    }

    /**
     * These values reach the parent only through NotifyParent, which passes them to
     * ParentListener.onOutput.
     */
    sealed class Output {
        data class ConfirmationSucceeded(
            val customerInfo: CustomerInfo,
            val paymentMethod: PaymentMethod,
        ) : Output()

        data class ConfirmationInProgressWithNewPaymentMethod(
            val customerInfo: CustomerInfo,
            val paymentMethodLce: Lce<PaymentMethod>,
        ) : Output()

        data class CartUpdated(val bookingInfo: BookingInfo) : Output()

        object BackToPreviousScreen : Output()
    }

    /**
     * A MutableSharedFlow built with defaults has no replay and no buffer. An emit with no
     * collector drops the value, and with collectors it suspends until each one takes it.
     * SubscribeToInputs must therefore be collecting before any inputs are sent.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()

    class OtpFlowResultInput : MutableSharedFlow<OtpFlow.Output> by MutableSharedFlow()

    interface ParentListener {
        fun onOutput(output: Output)
    }
}
