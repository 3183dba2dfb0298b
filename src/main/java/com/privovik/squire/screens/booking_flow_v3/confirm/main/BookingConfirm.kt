/*
 * Defines the state, messages, inputs, outputs, effects and pure update helpers of a booking
 * confirmation screen built on a state-message-effect loop. Messages come from three places: UI
 * taps, the Inputs shared flow (wrapped as Msg.HandleInput by SubscribeToInputs), and effect
 * results such as cart refreshes or promo-code application. The State extension helpers turn the
 * current state plus a message into an Upd of a new state and a set of effects. Those that change
 * loading, contact or payment data end with recalculateBookButton, so bookButtonEnabled stays
 * derived from the other fields. Results leaving the screen reach the ParentListener through the
 * NotifyParent effect. State and its nested types implement Parcelable by hand, so each
 * writeToParcel and its matching createFromParcel must handle fields in the same order.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertEffects
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.data.payment.cards.StripeCardInfo
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.CanBeThrottledByTimestamp
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.resources.Text
import com.privovik.squire.android.main.ActivityResultProvider
import com.privovik.squire.data.GooglePayService
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.appointments.PromoCodeValidationException
import com.privovik.squire.data.features.appointments.PromoOrGift
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.data.features.cart.CartInfo
import com.privovik.squire.data.features.cart.CartRepository
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmArgs
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import com.github.terrakok.cicerone.Router

/**
 * Namespace for the screen; it holds no mutable data itself, and every change is a new State
 * produced by copy.
 */
object BookingConfirm {
    /**
     * Whole screen state. bookButtonEnabled is never set by hand in the helpers below; it is
     * recomputed from the other fields by recalculateBookButton after each change.
     */
    data class State(
        val initialLoading: Boolean = false,
        val bookingInfo: BookingInfo,
        val yourInformation: YourInformation = YourInformation.Idle,
        val paymentMethodsInfo: PaymentMethodsInfo,
        val bookButtonEnabled: Boolean = false,
        val fullscreen: Boolean = false,
        val childLoading: Boolean = false,
        val topRightAction: TopRightAction = TopRightAction.Close,
        val dismissScreen: Event<ParcelableUnit>? = null,
    ) : Parcelable {
        /**
         * Payment part of the state: the chosen method, a card being created, saved cards from two
         * sources, their loading flag, Google Pay availability, and the reservation mode that
         * decides whether paying in person is offered.
         */
        data class PaymentMethodsInfo(
            val selectedPaymentMethod: PaymentMethod? = null,
            val cardInCreation: StripeCardInfo? = null,
            val stripeCards: List<PaymentMethod.StripeCard> = emptyList(),
            val paymentCards: List<PaymentCard> = emptyList(),
            val paymentCardsLoading: Boolean = false,
            val googlePayAvailable: Boolean = false,
            val reservationMode: ReservationMode = ReservationMode.ReservationForbidden
        ) : Parcelable {
            /**
             * Ready when something is chosen, or when there is nothing to choose. For example, no
             * Google Pay, no cards and ReservationForbidden give an empty list, so the selection
             * counts as ready with selectedPaymentMethod still null.
             */
            fun isPaymentSelectionReady() = selectedPaymentMethod != null || buildPaymentMethods().isEmpty()

            /**
             * Builds the offered methods in a fixed order: Google Pay, payment cards, Stripe
             * cards, then pay in person. For example, Google Pay available, one payment card, two
             * Stripe cards and ReservationWithoutPaymentInfo give five entries, with PayInPerson
             * last.
             */
            fun buildPaymentMethods(): ArrayList<PaymentMethod> {
                val list = ArrayList<PaymentMethod>()
                // Google Pay is added only when the availability check reported true, and always
                // sits first in the list.
                if (googlePayAvailable) list += PaymentMethod.GooglePay()

                list += paymentCards.map(PaymentMethod::PaymentCard)
                list += stripeCards

                // Pay in person is offered only for the two reservation modes that allow a
                // reservation. ReservationForbidden, the default, adds nothing.
                when (reservationMode) {
                    is ReservationMode.ReservationWithPaymentInfo,
                    is ReservationMode.ReservationWithoutPaymentInfo,
                    -> list += PaymentMethod.PayInPerson()
                    else -> {
                    }
                }

                // A new ArrayList is built on every call, so callers can modify it without
                // touching the state's own lists.
                return list
            }

            /**
             * Parcel layout: selected method, card in creation, Stripe card count and bodies,
             * payment card count and parcelables, two flag ints, then reservation mode.
             * createFromParcel reads these back in exactly this sequence.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(this.selectedPaymentMethod, flags)
                dest.writeParcelable(this.cardInCreation, flags)
                // The count prefix tells the reader how many entries follow. Two Stripe cards
                // write 2 and then two card bodies. The bodies are written without a class name,
                // so the reader must use StripeCard.CREATOR directly.
                dest.writeInt(this.stripeCards.size)
                for (card in this.stripeCards) {
                    card.writeToParcel(dest, flags)
                }
                // Payment cards go through writeParcelable, which records each element's class
                // name, so readParcelable can pick the right creator.
                dest.writeInt(this.paymentCards.size)
                for (card in this.paymentCards) {
                    dest.writeParcelable(card, flags)
                }
                // Booleans are stored as ints 1 or 0, because the reader turns them back with a
                // non-zero check.
                dest.writeInt(if (this.paymentCardsLoading) 1 else 0)
                dest.writeInt(if (this.googlePayAvailable) 1 else 0)
                dest.writeParcelable(this.reservationMode, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PaymentMethodsInfo> {
                /**
                 * Reads fields in exactly the order writeToParcel wrote them; any reordering on
                 * one side shifts every later field.
                 */
                override fun createFromParcel(source: Parcel): PaymentMethodsInfo {
                    val selectedPaymentMethod =
                        source.readParcelable<PaymentMethod>(PaymentMethodsInfo::class.java.classLoader)
                    val cardInCreation =
                        source.readParcelable<StripeCardInfo>(PaymentMethodsInfo::class.java.classLoader)
                    val stripeCardsSize = source.readInt()
                    // The list is presized to the count just read, then filled by that many
                    // creator calls.
                    val stripeCards = ArrayList<PaymentMethod.StripeCard>(stripeCardsSize)
                    repeat(stripeCardsSize) {
                        stripeCards.add(PaymentMethod.StripeCard.CREATOR.createFromParcel(source))
                    }
                    val paymentCardsSize = source.readInt()
                    val paymentCards = ArrayList<PaymentCard>(paymentCardsSize)
                    repeat(paymentCardsSize) {
                        // readParcelable returns a nullable value; the not-null assertion matches
                        // the writer, which only wrote elements of a non-null list.
                        paymentCards.add(source.readParcelable(PaymentMethodsInfo::class.java.classLoader)!!)
                    }
                    // Any non-zero int reads back as true; the writer only produces 1 or 0.
                    val paymentCardsLoading = source.readInt() != 0
                    val googlePayAvailable = source.readInt() != 0
                    val reservationMode =
                        source.readParcelable<ReservationMode>(PaymentMethodsInfo::class.java.classLoader)!!
                    return PaymentMethodsInfo(
                        selectedPaymentMethod,
                        cardInCreation,
                        stripeCards,
                        paymentCards,
                        paymentCardsLoading,
                        googlePayAvailable,
                        reservationMode,
                    )
                }

                /**
                 * Standard Parcelable array factory returning a null-filled array of the requested
                 * size.
                 */
                override fun newArray(size: Int): Array<PaymentMethodsInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * State layout. bookingInfo and paymentMethodsInfo are written inline without class names
         * and are read back with their own CREATORs. yourInformation goes through writeParcelable,
         * so its subclass name is recorded and the matching variant's CREATOR is chosen on read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (this.initialLoading) 1 else 0)
            this.bookingInfo.writeToParcel(dest, flags)
            dest.writeParcelable(this.yourInformation, flags)
            this.paymentMethodsInfo.writeToParcel(dest, flags)
            dest.writeInt(if (this.bookButtonEnabled) 1 else 0)
            dest.writeInt(if (this.fullscreen) 1 else 0)
            dest.writeInt(if (this.childLoading) 1 else 0)
            // The enum is stored by constant name. Renaming a constant makes valueOf throw when
            // restoring a parcel written before the rename.
            dest.writeString(this.topRightAction.name)
            // dismissScreen may be null; writeParcelable accepts null and readParcelable then
            // returns null, matching the nullable field.
            dest.writeParcelable(this.dismissScreen, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State {
                // Kotlin evaluates arguments left to right, so these positional reads run in the
                // same order as writeToParcel. The argument order must track both the constructor
                // and the write order.
                return State(
                    source.readInt() != 0,
                    BookingInfo.CREATOR.createFromParcel(source),
                    source.readParcelable<YourInformation>(State::class.java.classLoader)!!,
                    PaymentMethodsInfo.CREATOR.createFromParcel(source),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    TopRightAction.valueOf(source.readString()!!),
                    source.readParcelable(State::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<out State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every message the update loop handles. Tap messages implement CanBeThrottledByTimestamp and
     * stamp createdAt at construction with SystemClock.elapsedRealtime, a monotonic clock counted
     * from boot that ignores wall-clock changes.
     */
    sealed class Msg {
        /**
         * The customer may be null, so handlers must cover the case of no customer.
         */
        data class CustomerResult(val customer: Customer?) : Msg()

        /**
         * Payment card loading wrapped in Lce, covering the loading, success and error stages of
         * the load.
         */
        data class PaymentCardsResult(val result: Lce<List<PaymentCard>>) : Msg()

        data class GooglePayAvailabilityResult(
            val isAvailable: Boolean
        ) : Msg()

        /**
         * Carries whatever GooglePayService reports after the PayWithGoogle effect has started the
         * flow.
         */
        data class GooglePayResult(val result: GooglePayService.Result) : Msg()

        data class OnContactCardClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime(),
        ) : Msg(), CanBeThrottledByTimestamp

        /**
         * paymentMethodId identifies which entry of the built payment method list was tapped.
         */
        data class OnPaymentMethodClicked(
            val paymentMethodId: String,
            override val createdAt: Long = SystemClock.elapsedRealtime(),
        ) : Msg(), CanBeThrottledByTimestamp

        /**
         * Wraps an Input pushed through the Inputs flow; SubscribeToInputs produces it.
         */
        data class HandleInput(val input: Input) : Msg()

        data class OnAddCodeClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime(),
        ) : Msg(), CanBeThrottledByTimestamp

        /**
         * Sent by the ChangeTopRightAction effect once its delay has passed.
         */
        data class ChangeTopRightAction(val topRightAction: TopRightAction) : Msg()

        data class BookingInfoResult(
            val bookingInfoResult: Try<BookingInfo>
        ) : Msg()

        /**
         * The three outcomes of applying a promo or gift code; handleApplyPromoOrGiftResult turns
         * each into state and effects.
         */
        sealed class ApplyPromoOrGiftCardResult : Msg() {
            data class Success(
                val cartInfo: CartInfo,
                val promoOrGift: PromoOrGift
            ) : ApplyPromoOrGiftCardResult()

            /**
             * Cart-side failure: shown as a generic error, and the promo screen is told
             * ApplyFinishedNoError.
             */
            data class ErrorWithCart(
                val error: Throwable,
            ) : ApplyPromoOrGiftCardResult()

            /**
             * Validation failure: a PromoCodeValidationException shows its own message, anything
             * else a generic error, and the promo screen gets ApplyFinishedWithError.
             */
            data class ErrorWithValidate(
                val error: Throwable
            ) : ApplyPromoOrGiftCardResult()
        }

        /**
         * itemId is matched against the strings "PROMO_CODE" and "GIFT_CARD" in
         * handlePromoOrGiftCardDeleted.
         */
        data class OnPromoOrGiftCardDeleted(
            val itemId: String,
            override val createdAt: Long = SystemClock.elapsedRealtime(),
        ) : Msg(), CanBeThrottledByTimestamp

        data class OnBookClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime(),
        ) : Msg(), CanBeThrottledByTimestamp

        data class OnTaxesAndFeesClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime(),
        ) : Msg(), CanBeThrottledByTimestamp

        data class OnBackClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp

        /**
         * Forwards a message from the contact information form.
         */
        data class OnContactInformationPropertyChanged(
            val msg: ContactInformation.Msg
        ) : Msg()

        object OnScreenDismissed : Msg()
    }

    /**
     * Events pushed into the screen from outside through Inputs, each arriving wrapped in
     * Msg.HandleInput.
     */
    sealed class Input {
        object BackFromBookingProcessing : Input()

        data class CustomerUpdate(
            val customerLce: Lce<Customer>
        ) : Input()

        data class PaymentMethodSelected(
            val paymentMethod: PaymentMethod
        ) : Input()

        object CreateNewCreditCard : Input()

        data class EditStripeCard(
            val stripeCardMethod: PaymentMethod.StripeCard
        ) : Input()

        /**
         * Result of creating or editing a card: the method in its Lce stage, the card details
         * entered, whether booking should follow directly, and the Stripe card being edited, if
         * any.
         */
        data class PaymentMethodCreation(
            val paymentMethodLce: Lce<PaymentMethod>,
            val cardInfo: StripeCardInfo,
            val shouldBookDirectly: Boolean,
            val stripeCardMethodToEdit: PaymentMethod.StripeCard? = null
        ) : Input()

        data class ApplyPromoCode(
            val promoCode: String
        ) : Input()

        /**
         * Input from outside carrying fresh booking info; Output.CartUpdated is the reverse
         * direction, from this screen to the parent.
         */
        data class CartUpdated(val bookingInfo: BookingInfo) : Input()
    }

    /**
     * Results handed to the parent through NotifyParent and ParentListener.onOutput.
     */
    sealed class Output {
        data class CartUpdated(val bookingInfo: BookingInfo) : Output()

        object BackToPreviousScreen : Output()

        /**
         * Confirmation started with a payment method that is still in an Lce stage.
         */
        data class ConfirmationInProgressWithNewPaymentMethod(
            val customerInfo: CustomerInfo,
            val paymentMethodLce: Lce<PaymentMethod>
        ) : Output()

        /**
         * Sent by handleConfirmationSucceeded, which also switches the state to fullscreen.
         */
        data class ConfirmationSucceeded(
            val customerInfo: CustomerInfo,
            val paymentMethod: PaymentMethod
        ) : Output()

        /**
         * customerId may be null when no existing customer id is available.
         */
        data class CreateNewCreditCard(val customerId: String?) : Output()
    }

    /**
     * Everything the effects need, built by injection. authFeature and currentScreenInput have no
     * val, so they are constructor parameters only and are not kept as properties.
     */
    class Deps @Inject constructor(
        val args: BookingConfirmArgs,
        val router: Router,
        val inputs: Inputs,
        authFeature: AuthorizationFeature,
        val currentCustomerV3Repository: CurrentCustomerV3Repository,
        val customersRepository: CustomersRepository,
        val cartRepository: CartRepository,
        val appointmentsRepository: AppointmentsRepository,
        val errorDelegate: ErrorDelegate,
        val alertShowerInputs: AlertShower.Inputs,
        val googlePayService: GooglePayService,
        val activityResult: ActivityResultProvider,
        currentScreenInput: CurrentScreenInput,
        val parentListener: ParentListener,
        val configProvider: ConfigProvider,
        val bookingPromoCodeInputs: BookingPromoCode.Inputs
    )

    /**
     * Shared flow of inputs built with MutableSharedFlow defaults, meaning no replay. Inputs
     * emitted while nothing collects are not delivered later.
     */
    class Inputs() : MutableSharedFlow<Input> by MutableSharedFlow()

    object Effects {
        /**
         * Turns each Input from the flow into Msg.HandleInput, for as long as the effect runs.
         */
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt({ deps: Deps -> with(deps) {
            inputs.map(Msg::HandleInput)
        } })

        /**
         * Calls the parent listener with the stored output.
         */
        data class NotifyParent(
            val output: Output
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps -> with(deps) { parentListener.onOutput(output) } })

        /**
         * Delegates to checkGooglePayAvailability, whose result feeds the loop as a message.
         */
        object CheckGooglePayAvailability : Effekt<Deps, Msg> by Effekt.single({ deps: Deps -> with(deps) {
            checkGooglePayAvailability()
        } })

        /**
         * Starts the Google Pay flow through GooglePayService.
         */
        object PayWithGoogle : Effekt<Deps, Msg> by Effekt.builder().idle({ deps: Deps -> with(deps) {
            googlePayService.payWithGoogle()
        } })

        /**
         * Delegates to subscribeToCustomerInformationUpdates with the deps passed in.
         */
        object SubscribeToCustomerInformationUpdates : Effekt<Deps, Msg> by Effekt({ deps: Deps -> with(deps) {
            subscribeToCustomerInformationUpdates(deps)
        } })

        /**
         * Delegates to subscribeToActivityResult with the deps passed in.
         */
        object SubscribeToActivityResult : Effekt<Deps, Msg> by Effekt({ deps: Deps -> with(deps) {
            subscribeToActivityResult(deps)
        } })

        /**
         * Delegates to refreshCart with the booking info captured when the effect was created.
         * restrictMinimumLoadingTime defaults to false, and the deps are passed as this.
         */
        data class RefreshCart(
            val bookingInfo: BookingInfo,
            val restrictMinimumLoadingTime: Boolean = false,
        ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps -> with(deps) {
            refreshCart(bookingInfo, restrictMinimumLoadingTime, this)
        } })

        /**
         * Emits the input into the promo code screen's own input flow.
         */
        data class SendPromoCodeInput(
            val input: BookingPromoCode.Input
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps -> with(deps) { bookingPromoCodeInputs.emit(input) } })

        /**
         * Suspends for delay milliseconds, then emits Msg.ChangeTopRightAction. After a successful
         * code it is created with 1000, so the Success icon shows for about a second before
         * returning to Close.
         */
        data class ChangeTopRightAction(
            val topRightAction: TopRightAction,
            val delay: Long,
        ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps -> with(deps) {
            kotlinx.coroutines.delay(delay)
            Msg.ChangeTopRightAction(topRightAction)
        } })

        /**
         * Captures a snapshot of the state and the code when created, then delegates to applyCode
         * with both.
         */
        data class ApplyCode(
            val state: State,
            val code: String,
        ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps -> with(deps) {
            applyCode(state, code)
        } })

        /**
         * Delegates to loadPaymentCards for the given customer id.
         */
        data class LoadPaymentCards(
            val customerId: String
        ) : Effekt<Deps, Msg> by Effekt({ deps: Deps -> with(deps) {
            loadPaymentCards(customerId)
        } })
    }

    /**
     * The button is enabled only when nothing is loading, one of three contact conditions holds,
     * and the payment selection is ready. For example, Existed with a complete customer, no
     * loading flags and a selected card give true; the same state with childLoading true gives
     * false.
     */
    fun State.recalculateBookButton(): State {
        // Any of the three loading flags disables the button, including a cart load inside
        // bookingInfo.
        val cartIsLoading = initialLoading || childLoading || bookingInfo.cartInfoIsLoading

        // Contact info counts as filled per variant: a complete existing customer, or a valid form
        // for the missing-info and new variants. Idle and ExistedUpdatingInModal count as not
        // filled.
        val contactInfoIsFilled = when (val information = yourInformation) {
            is YourInformation.Existed ->
                !information.customer.incomplete
            is YourInformation.ExistedMissingInfo ->
                information.newStateChildLoading
            is YourInformation.New ->
                information.childLoading
            else -> false
        }

        // True only when Google Pay is selected and the customer is New. This lets the button
        // enable even while the new customer's form is not yet valid.
        val paymentMethodNotSelected =
            paymentMethodsInfo.selectedPaymentMethod is PaymentMethod.GooglePay && yourInformation is YourInformation.New

        // True only for ExistedMissingInfo whose newState is valid.
        val newStateChildLoading = let {
            val information = yourInformation

            information is YourInformation.ExistedMissingInfo &&
                    information.newStateChildLoading
        }

        // Traced example: New with an invalid form and Google Pay selected gives
        // contactInfoIsFilled false but paymentMethodNotSelected true. Selection is ready because
        // a method is chosen, so with no loading flags the button is enabled.
        val bookButtonEnabled = !cartIsLoading &&
                (contactInfoIsFilled || paymentMethodNotSelected || newStateChildLoading) &&
                paymentMethodsInfo.isPaymentSelectionReady()

        return copy(bookButtonEnabled = bookButtonEnabled)
    }

    /**
     * Maps the contact variant to the customer info sent on confirmation; Idle and
     * ExistedUpdatingInModal give null.
     */
    fun toCustomerInfo(yourInformation: YourInformation): CustomerInfo? = when (yourInformation) {
        is YourInformation.Existed -> CustomerInfo.ExistingCustomer(yourInformation.customer)
        is YourInformation.ExistedMissingInfo -> CustomerInfo.ExistingCustomerWithNewInfo(yourInformation.customer, yourInformation.newState)
        is YourInformation.New -> CustomerInfo.NewCustomer(yourInformation.state)
        else -> null
    }

    /**
     * Both error cases clear the code currently being applied, stop child loading, reset the
     * top-right action to Close and recompute the button. Success instead merges the returned cart
     * into the booking.
     */
    fun State.handleApplyPromoOrGiftResult(result: Msg.ApplyPromoOrGiftCardResult): Upd<State, Msg, Deps> {
        return when (result) {
            is Msg.ApplyPromoOrGiftCardResult.ErrorWithCart -> {
                // A null priceInformation stays null; otherwise the currently applying code is set
                // to null.
                val newState = copy(
                    bookingInfo = bookingInfo.copy(
                        priceInformation = bookingInfo.priceInformation?.let { PriceInformation.withCurrentlyApplyingCode(it,
                            null
                        ) }
                    ),
                    childLoading = false,
                    topRightAction = TopRightAction.Close
                ).recalculateBookButton()
                // Shows the error and releases the promo screen with the no-error finish input.
                Upd(
                    newState,
                    setOf<Effekt<Deps, Msg>>(
                        AlertEffects.ShowError(result.error, PromoResultBinding),
                        Effects.SendPromoCodeInput(BookingPromoCode.Input.ApplyFinishedNoError)
                    )
                )
            }
            is Msg.ApplyPromoOrGiftCardResult.ErrorWithValidate -> {
                // Same state reset as the cart error, so the screen leaves its loading look no
                // matter which stage failed.
                val newState = copy(
                    bookingInfo = bookingInfo.copy(
                        priceInformation = bookingInfo.priceInformation?.let { PriceInformation.withCurrentlyApplyingCode(it,
                            null
                        ) }
                    ),
                    childLoading = false,
                    topRightAction = TopRightAction.Close
                ).recalculateBookButton()
                // A validation exception shows its errorMessage as an error alert; any other
                // throwable goes through the generic error alert. The promo screen gets the
                // with-error finish input.
                Upd(
                    newState,
                    setOf<Effekt<Deps, Msg>>(
                        result.error.let { error ->
                            when (error) {
                                is PromoCodeValidationException -> AlertEffects.ShowAlert(error.errorMessage, AlertType.Error, PromoResultAlertInputs)
                                else -> AlertEffects.ShowError(error, PromoResultBinding3)
                            }
                        },
                        Effects.SendPromoCodeInput(BookingPromoCode.Input.ApplyFinishedWithError)
                    )
                )
            }
            is Msg.ApplyPromoOrGiftCardResult.Success -> {
                // The order selection is rebuilt from the returned cart by
                // BookingFlow.applyCartInfo, and price information is taken directly from that
                // cart.
                val newState = copy(
                    bookingInfo = bookingInfo.copy(
                        orderSelection = BookingFlow.applyCartInfo(
                            bookingInfo.orderSelection,
                            result.cartInfo
                        ),
                        priceInformation = result.cartInfo.priceInformation,
                    ),
                    childLoading = false,
                    topRightAction = TopRightAction.Success
                ).recalculateBookButton()
                // Shows a gift-card or promo text depending on the code type, releases the promo
                // screen, and sends the parent the updated booking info. It also schedules the
                // return to Close.
                Upd(
                    newState,
                    setOf<Effekt<Deps, Msg>>(
                        AlertEffects.ShowAlert(
                            Text.ResText(
                                if (result.promoOrGift is PromoOrGift.GiftCard) {
                                    R.string.add_code_alert_success_gift_card
                                } else {
                                    R.string.add_code_alert_success_promo_card
                                }
                            ),
                            AlertType.Success,
                            PromoResultAlertInputs4,
                        ),
                        Effects.SendPromoCodeInput(BookingPromoCode.Input.ApplyFinishedNoError),
                        Effects.NotifyParent(Output.CartUpdated(bookingInfo = newState.bookingInfo)),
                        // Switch the top right action back to Close after a second
                        Effects.ChangeTopRightAction(TopRightAction.Close, 1000L),
                    )
                )
            }
        }
    }

    /**
     * Switches to fullscreen and forwards the output unchanged to the parent.
     */
    fun State.handleConfirmationSucceeded(
        output: Output.ConfirmationSucceeded
    ): Upd<State, Msg, Deps> =
        Upd(copy(fullscreen = true), setOf<Effekt<Deps, Msg>>(Effects.NotifyParent(output)))

    /**
     * Removes the promo code or gift card from the order selection, shows loading, and asks for a
     * cart refresh.
     */
    fun State.handlePromoOrGiftCardDeleted(msg: Msg.OnPromoOrGiftCardDeleted): Upd<State, Msg, Deps> {
        // The strings equal the names of Item.PROMO_CODE and Item.GIFT_CARD. Any other id leaves
        // the state as it is, but the button is still recomputed and a refresh is still requested.
        val newState = when (msg.itemId) {
            "PROMO_CODE" -> {
                copy(
                    bookingInfo = bookingInfo.copy(orderSelection = bookingInfo.orderSelection.copy(promoCode = null)),
                    childLoading = true,
                    topRightAction = TopRightAction.Loading
                )
            }
            "GIFT_CARD" -> {
                copy(
                    bookingInfo = bookingInfo.copy(orderSelection = bookingInfo.orderSelection.copy(giftCard = null)),
                    childLoading = true,
                    topRightAction = TopRightAction.Loading
                )
            }
            else -> this
        }.recalculateBookButton()

        // The refresh uses newState.bookingInfo, so it sees the selection with the code already
        // removed.
        return Upd(
            newState,
            setOf<Effekt<Deps, Msg>>(
                Effects.RefreshCart(bookingInfo = newState.bookingInfo),
            )
        )
    }

    /**
     * Contact information variants. Each is written to the parcel through State's writeParcelable
     * and read back by its own CREATOR.
     */
    sealed class YourInformation : Parcelable {
        /**
         * Writes one placeholder int; the reader consumes it and returns the singleton, so the
         * layout stays balanced.
         */
        object Idle : YourInformation() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
                override fun createFromParcel(source: Parcel): Idle {
                    source.readInt()
                    return Idle
                }
                override fun newArray(size: Int): Array<Idle?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Existing customer; only the customer is written.
         */
        data class Existed(
            val customer: Customer
        ) : YourInformation() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                customer.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Existed> = object : Parcelable.Creator<Existed> {
                    override fun createFromParcel(source: Parcel): Existed = Existed(
                        Customer.CREATOR.createFromParcel(source)
                    )

                    override fun newArray(size: Int): Array<Existed?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Holds a real and a temporary customer, written back to back and read in the same order,
         * realCustomer first.
         */
        data class ExistedUpdatingInModal(
            val realCustomer: Customer,
            val tempCustomer: Customer
        ) : YourInformation() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                realCustomer.writeToParcel(dest, flags)
                tempCustomer.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ExistedUpdatingInModal> = object : Parcelable.Creator<ExistedUpdatingInModal> {
                    override fun createFromParcel(source: Parcel): ExistedUpdatingInModal = ExistedUpdatingInModal(
                        Customer.CREATOR.createFromParcel(source),
                        Customer.CREATOR.createFromParcel(source)
                    )

                    override fun newArray(size: Int): Array<ExistedUpdatingInModal?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Existing customer plus a contact form holding the details still needed.
         */
        data class ExistedMissingInfo(
            val customer: Customer,
            val newState: ContactInformation.State,
        ) : YourInformation() {
            /**
             * Set once at construction from newState.isValid. Because copy constructs a new
             * object, every copied state recomputes it.
             */
            val newStateChildLoading = newState.isValid

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                customer.writeToParcel(dest, flags)
                newState.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ExistedMissingInfo> = object : Parcelable.Creator<ExistedMissingInfo> {
                    override fun createFromParcel(source: Parcel): ExistedMissingInfo = ExistedMissingInfo(
                        Customer.CREATOR.createFromParcel(source),
                        ContactInformation.State.CREATOR.createFromParcel(source)
                    )

                    override fun newArray(size: Int): Array<ExistedMissingInfo?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * New customer described only by the contact form state.
         */
        data class New(
            val state: ContactInformation.State
        ) : YourInformation() {
            /**
             * Set once at construction from state.isValid and read by recalculateBookButton.
             */
            val childLoading = state.isValid

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                state.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<New> = object : Parcelable.Creator<New> {
                    override fun createFromParcel(source: Parcel): New = New(
                        ContactInformation.State.CREATOR.createFromParcel(source)
                    )

                    override fun newArray(size: Int): Array<New?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Receives every Output the NotifyParent effect carries.
     */
    interface ParentListener {
        fun onOutput(output: Output)
    }

    /**
     * Icon state for the top-right corner; stored in the parcel by constant name.
     */
    enum class TopRightAction {
        Close,
        Loading,
        Success,
    }

    /**
     * Keys for screen items. The names PROMO_CODE and GIFT_CARD equal the strings
     * handlePromoOrGiftCardDeleted matches.
     */
    enum class Item{
        GOOGLE_PAY,
        CREDIT_DEBIT_CARD,
        CARD_IN_CREATION,
        SHOP_INFO,
        SUMMARY_ADD_CODE,
        BOOK,
        PROMO_CODE,
        GIFT_CARD,
        TAXES_AND_FEES
    }
}
