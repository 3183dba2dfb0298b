/*
 * Drives the booking flow in a model-update style. State holds the booking info and toolbar, and
 * Msg values feed update handlers. Each handler returns an Upd that pairs the next State with a
 * set of Effekt objects run against Deps. Effects push inputs into child screens through shared
 * flows in Deps, call repositories, navigate through the main or overlay router, record analytics,
 * or report Output to the ParentListener. handleOnGoForwardClicked moves one stage per call: load
 * agreements and cart info, build agreement prompts, show them, then open confirmation.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import android.os.Parcelable
import android.view.ViewGroup
import com.privovik.alerts.AlertShower
import com.privovik.common.event.Event
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.time.ShopDateTime
import com.privovik.common.trymonad.Try
import com.privovik.common.utils.AssertionException
import com.privovik.features.permissions.Permissions
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.withEffect
import com.privovik.resources.Text
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.appointments.waiting_lists.WaitingListsRepository
import com.privovik.squire.data.features.barbers.BarbersRepository
import com.privovik.squire.data.features.cart.CartInfo
import com.privovik.squire.data.features.cart.CartRepository
import com.privovik.squire.data.features.consent.ConsentConfig
import com.privovik.squire.data.features.consent.ConsentV3Repository
import com.privovik.squire.data.features.consent.api.ConsentUpdateRequest
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.services.ServicesRepository
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingAgreementPromptsArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreen
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowing
import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.ToolbarState
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.BookingAboutLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlowFragment
import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import com.privovik.common.logging.Logger
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect

/**
 * Groups the flow's types and handlers but holds no fields of its own, so every handler works only
 * on the State passed to it.
 */
object BookingFlow {

    class Deps @Inject constructor(
        val bookingFlowArgs: BookingFlowArgs,
        val router: Router,
        @BookingOverlay val overlayRouter: Router,
        val toolbarInputs: ToolbarInputs,
        val currentScreenInput: CurrentScreenInput,
        val overlayShowingInput: OverlayShowingInput,
        val bookingCartInputs: BookingCart.Inputs,
        val bookingCartV2Inputs: BookingCartV2.Inputs,
        val bookingProcessingInputs: BookingProcessing.Inputs,
        val bookingThankYouInputs: BookingThankYou.Inputs,
        val bookingBookingConfirmationFlowInputs: BookingConfirmFlow.Inputs,
        val appointmentsRepository: AppointmentsRepository,
        val barbersRepository: BarbersRepository,
        val servicesRepository: ServicesRepository,
        val waitingListsRepository: WaitingListsRepository,
        val currentCustomerV3Repository: CurrentCustomerV3Repository,
        val customersRepository: CustomersRepository,
        val cartRepository: CartRepository,
        val consentV3Repository: ConsentV3Repository,
        val authFeature: AuthorizationFeature,
        val alertShowerInputs: AlertShower.Inputs,
        val errorDelegate: ErrorDelegate,
        val parentListener: ParentListener,
        val bookingMapInputs: BookingMap.Inputs,
        val chooseALocationInputs: BookingChooseLocation.Inputs,
        val configProvider: ConfigProvider
    )

    /**
     * Receives every Output. In this code it is called only from the NotifyParent effect, so an
     * output reaches the parent only when an update returns that effect.
     */
    interface ParentListener {
        fun onOutput(output: Output)
    }

    // =====================================================
    // State
    // =====================================================

    @Parcelize
    data class State(
        val toolbar: Toolbar,
        val initialBookingInfo: BookingInfo,
        val bookingInfo: BookingInfo,
        val currentScreen: CurrentScreen? = null,
        val createdAppointment: Appointment? = null,
        val expandMap: Event<String>? = null
    ) : Parcelable {

        /**
         * Derived in the class body, so it is recomputed on each construction or copy. It is not
         * part of equals, the copy parameters or the parcel, and only the constructor fields are
         * written when State is parcelled.
         */
        val toolbarState: ToolbarState = ToolbarState(toolbar, bookingInfo)

        /**
         * A shortcut for bookingInfo.orderSelection, fixed when this State is built. A State
         * returned by updateBookingInfo carries its own recomputed value.
         */
        val orderSelection: BookingOrderSelection = bookingInfo.orderSelection

        /**
         * Every bookingInfo change goes through here, so toolbarState and orderSelection on the
         * returned State always match the new bookingInfo.
         */
        fun updateBookingInfo(updater: (bookingInfo: BookingInfo) -> BookingInfo): State =
            copy(bookingInfo = updater(bookingInfo))

        fun copyWithCurrentAppointment(
            updater: (currentAppt: BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection
        ): State = copyWithOrderSelection { orderSelection ->
            val apptsInfo = orderSelection.apptsInfo
            // Only the exact current appointment instance (===) is replaced, so an
            // equal-but-distinct appointment elsewhere in the list stays untouched. If currentAppt
            // is not one of the instances in apptsInfo.apptsOrders, nothing changes.
            val currentAppt = orderSelection.firstApptOrder
            // With no appointments list or no first appointment order, the selection is returned
            // as it is and the updater is never called.
            if (apptsInfo == null || currentAppt == null) {
                orderSelection
            } else {
                // A new ApptsInfo is built from the mapped list, so the list order and every other
                // appointment stay the same.
                orderSelection.copy(
                    apptsInfo = BookingOrderSelection.ApptsInfo(
                        apptsInfo.apptsOrders.map { if (it === currentAppt) updater(it) else it }
                    )
                )
            }
        }

        /**
         * The updater receives this State's orderSelection, which equals
         * bookingInfo.orderSelection at the time of the call. Its result replaces the selection
         * inside a copied bookingInfo.
         */
        fun copyWithOrderSelection(updater: (orderInfo: BookingOrderSelection) -> BookingOrderSelection): State {
            return updateBookingInfo { bookingInfo ->
                bookingInfo.copy(
                    orderSelection = updater(orderSelection)
                )
            }
        }

        fun updateToolbar(updater: (toolbar: Toolbar) -> Toolbar): State =
            copy(toolbar = updater(toolbar))
    }

    @Parcelize
    data class Toolbar(
        val title: Text?,
        val titleColorMode: TitleColorMode,
        val showProgress: Boolean
    ) : Parcelable {

        enum class TitleColorMode { Normal, Gray }
    }

    // =====================================================
    // Messages
    // =====================================================

    // Internal messages/inputs
    sealed class Msg {
        /**
         * Child-screen outputs arrive wrapped in one message type per child. Repository results
         * arrive as Try values, so failures travel as messages rather than as thrown exceptions.
         */
        object BookingFlowCancelled : Msg()

        /**
         * Produced by ListenForToolbarInputs for each ToolbarInput emitted on Deps.toolbarInputs.
         */
        data class ToolbarInputReceived(val toolbarInput: ToolbarInput) : Msg()
        /**
         * Produced by ListenForCurrentScreenInput from Deps.currentScreenInput.
         */
        data class CurrentScreenInputReceived(val currentScreen: CurrentScreen) : Msg()
        data class UpdateOverlayShowing(val hasOverlay: Boolean) : Msg()

        data class LocationFlowOutput(val output: BookingChooseLocationFlow.Output) : Msg()
        data class BarberFlowOutput(val output: BookingChooseBarberFlow.Output) : Msg()
        data class ServiceOutput(val output: BookingChooseService.Output) : Msg()
        data class TimeFlowOutput(val output: BookingChooseTimeFlow.Output) : Msg()
        data class AgreementPromptsOutput(val output: BookingAgreementPrompts.Output) : Msg()
        data class ConfirmationFlowOutput(val output: BookingConfirmFlow.Output) : Msg()
        data class CartOutput(val output: BookingCart.Output) : Msg()
        data class CartV2Output(val output: BookingCartV2.Output) : Msg()

        /**
         * Both cart messages carry the order selection the request was made for, so a result can
         * be compared with the order held in State when it arrives.
         */
        data class CartInfoIsLoading(val order: BookingOrderSelection) : Msg()
        data class CartInfoResult(
            val order: BookingOrderSelection,
            val result: Try<CartInfo>
        ) : Msg()

        data class ProcessingOutput(val output: BookingProcessing.Output) : Msg()
        data class ThankYouOutput(val output: BookingThankYou.Output) : Msg()

        data class AppointmentResult(val result: Try<Appointment>) : Msg()
        data class ConsentConfigResult(val result: Try<ConsentConfig>) : Msg()
        data class CustomerUpdateResult(val result: Try<Customer>) : Msg()

        /**
         * Carries the order selection produced by GetRebookOrderSelection, at most one per run of
         * that effect.
         */
        data class BootstrapRebookFlow(val bookingOrderSelection: BookingOrderSelection) : Msg()

        data class BookingMapGlobalOutput(val output: BookingMap.GlobalOutput) : Msg()
        data class BookingAboutLocationOutput(val output: BookingAboutLocation.Output) : Msg()
        /**
         * Holds a ViewGroup, so this message cannot be placed in the parcelled State.
         */
        data class ExpandBookingMap(val mapUid: String, val newParentView: ViewGroup) : Msg()

        data class PermissionsOutput(val output: Permissions.Output) : Msg()
    }

    // Event inputs
    sealed class ToolbarInput {
        /**
         * When a sender passes only a title, the color mode defaults to Normal and showProgress
         * defaults to false.
         */
        data class UpdateTitle(
            val title: Text,
            val titleColorMode: Toolbar.TitleColorMode = Toolbar.TitleColorMode.Normal,
            val showProgress: Boolean = false
        ) : ToolbarInput()

        data class UpdateProgress(
            val progress: Boolean
        ) : ToolbarInput()
    }

    // Output to the parent listener
    sealed class Output {
        /**
         * Delivered to ParentListener.onOutput through the NotifyParent effect.
         */
        data class AppointmentBooked(val appointment: Appointment.Booked) : Output()

        object AppointmentBookedButErrorWhileRetrievingInfo : Output()

        data class AppointmentAddedToWaitingList(val appointment: Appointment.WaitingList) : Output()

        object BookingFlowWasShown : Output()

        object BookingFlowCompletedAndClosed : Output()

        object BookingFlowCompletedAndClosedAndSignIn : Output()

        data class BookingFlowCompletedAndClosedAndSignInWithWaitList(
            val appointment: Appointment.WaitingList
        ) : Output()

        object BookingFlowCancelled : Output()

        data class LocationsFilteredChanged(
            val locationFilter: LocationFilter,
            val locations: List<Shop>
        ) : Output()
    }

    /**
     * Both exceptions take their message from a default argument and require a cause. The
     * superclass is built with no arguments, so the overridden message and cause properties are
     * the only source of these values.
     */
    class CannotRetrieveApptAfterBookingException(
        override val message: String? = "Checkout didn't work as expected, appointmentId is null",
        override val cause: Throwable
    ) : Exception()

    class RebookException(
        override val message: String? = "Rebook failed",
        override val cause: Throwable
    ) : Exception()

    /**
     * Names the step that failed. It is passed together with the throwable in
     * SendProcessingInputError.
     */
    enum class ProcessingErrorType { CARD_CREATION, BOOK_APPT, CUSTOMER_UPDATE }

    // =====================================================
    // Update
    // =====================================================

    fun handleOnGoForwardClicked(state: State): Upd<State, Msg, Deps> {
        // Each call advances at most one stage, in this order. First it loads agreements and cart
        // info, then reloads cart info until prices exist. It reloads again while the first
        // appointment has neither a cart barber nor waitlist mode. Next it builds the prompts and
        // marks the order confirmed. While any agreement is unsettled it opens the prompt overlay,
        // and finally it opens confirmation. A later call picks up from wherever the state now
        // stands.
        val orderSelection = state.orderSelection

        // An incomplete order is logged as a failed assertion, and the state is returned unchanged
        // with no effects; nothing is thrown.
        if (!orderSelection.allOrdersComplete) {
            val error = AssertionException("Failed requirement")
            Logger.error(error)
            return Upd(state, emptySet())
        }

        val bookingInfo = state.bookingInfo
        val agreements = bookingInfo.agreements

        // Both effects go into one set returned together. shop!! throws NullPointerException if
        // the order has no shop.
        return if (agreements == null) {
            // Agreements not loaded yet, load them and refresh the cart info
            val effects = setOf<Effekt<Deps, Msg>>(
                Effects.UpdateBookingAgreementsConfig(
                    shop = orderSelection.shop!!,
                    customerInfo = bookingInfo.customerInfo,
                    useDefaultOnError = true
                ),
                Effects.UpdateCartInfo(bookingInfo)
            )
            Upd(state, effects)
        } else if (bookingInfo.priceInformation == null) {
            // Has not finished loading the cart info yet
            state.withEffect(Effects.UpdateCartInfo(bookingInfo))
        } else {
            val currentAppt = orderSelection.firstApptOrder

            // This condition is also true when there is no first appointment order. Both safe
            // calls then give null, and null != true holds, so the cart is reloaded.
            if (currentAppt?.finalBarberInfo == null && currentAppt?.waitingList != true) {
                // Neither a barber is assigned by the cart nor in waitlist mode
                state.withEffect(Effects.UpdateCartInfo(bookingInfo))
            } else if (!bookingInfo.orderConfirmed) {
                // Build the agreement prompts required for the current appointment
                val promptStates: List<AgreementPromptState> = if (!(orderSelection.allOrdersComplete && agreements != null)) {
                    val error = AssertionException("Failed requirement")
                    Logger.error(error)
                    emptyList()
                } else {
                    require(orderSelection.allOrdersComplete) { "state.orderSelection.allOrdersComplete" }
                    require(agreements != null) { "state.bookingInfo.agreements != null" }

                    // currentAppt cannot be null here, because the branch above sends a null
                    // appointment to the cart reload. shop and timeInfo are still checked, and the
                    // code throws if either is missing.
                    val shop = orderSelection.shop ?: throw NullPointerException("shop must not be null")
                    val currentAppointment = currentAppt ?: throw NullPointerException("currentAppt must not be null")
                    // barber is null when the cart assigned none or the barber info holds none.
                    // The shop's cancellation settings are used below in that case.
                    val barber = currentAppointment.finalBarberInfo?.barber
                    val timeInfo = currentAppointment.timeInfo ?: throw NullPointerException("timeInfo must not be null")

                    val requiredPrompts = ArrayList<AgreementPrompt>()

                    // Prompts are appended in a fixed order: minimum age, cancellation policy,
                    // phone consent, email consent.
                    if (shop.adultsOnly) {
                        requiredPrompts.add(AgreementPrompt.MinimumAge())
                    }

                    // Waitlist appointments get no cancellation-policy prompt.
                    if (!currentAppointment.waitingList) {
                        // Not on waitlist, show cancellation policy prompt
                        var cancellationDeadline: ShopDateTime? = null
                        val hasCancellationPolicy =
                            if (barber != null) barber.canCustomerCancel else shop.canCustomerCancel
                        // The barber's flag and minutes take precedence over the shop's. Example:
                        // a 14:00 slot with advanceCancelMinutes 120 gives a 12:00 deadline in the
                        // slot's own zone. Without a policy the prompt is still added, with a null
                        // deadline.
                        if (hasCancellationPolicy) {
                            val timeSlot = timeInfo as BookingOrderSelection.SelectedTimeInfo.TimeSlot
                            val minutes =
                                if (barber != null) barber.advanceCancelMinutes else shop.advanceCancelMinutes
                            cancellationDeadline = ShopDateTime(timeSlot.time.zonedDateTime.minusMinutes(minutes))
                        }
                        requiredPrompts.add(AgreementPrompt.CancellationPolicy(cancellationDeadline))
                    }

                    // Add consent prompts, if required
                    if (agreements.config.consentPhone) {
                        requiredPrompts.add(AgreementPrompt.ConsentPhone(shop))
                    }

                    if (agreements.config.consentEmail) {
                        requiredPrompts.add(AgreementPrompt.ConsentEmail(shop))
                    }

                    // Merge generated prompts with existing prompts statuses
                    val existingStates = agreements.promptsStates?.toMutableList() ?: ArrayList()

                    existingStates.removeIf { it.prompt !in requiredPrompts }

                    val newPromptsFilledStates = (requiredPrompts - existingStates.map { it.prompt }.toSet()).map {
                        AgreementPromptState.Pending(it)
                    }

                    // Add new prompts states
                    existingStates.addAll(newPromptsFilledStates)
                    existingStates
                }

                // Setting orderConfirmed is what sends the next call to the prompt-overlay stage.
                val newState = state.updateBookingInfo {
                    it.copy(
                        orderConfirmed = true,
                        agreements = it.agreements?.copy(promptsStates = promptStates)
                    )
                }
                // This stage only stores the prompts and returns no effects, so the overlay opens
                // on the following forward call.
                Upd(newState, emptySet())
            } else if (!agreements.allSettled) {
                // Some agreements still pending, launch the agreement prompt overlay
                val prompts = agreements.promptsStates

                if (prompts == null) {
                    val error = AssertionException("Failed requirement")
                    Logger.error(error)
                    Upd(state, emptySet())
                } else {
                    // The prompts open on overlayRouter, and SendOverlayShowing emits HasOverlay
                    // at once, since it is given no delay.
                    val screen = Screens.BookingV3.agreementPrompt(BookingAgreementPromptsArgs(prompts))
                    val effects = setOf<Effekt<Deps, Msg>>(
                        NavigationEffects.NavigateTo(screen, false) { deps: Deps -> deps.overlayRouter },
                        Effects.SendOverlayShowing(OverlayShowing.HasOverlay)
                    )
                    Upd(state, effects)
                }
            } else {
                if (bookingInfo.orderSelection.firstApptOrder?.timeInfo == null || !agreements.allSettled) {
                    val error = AssertionException("Failed requirement")
                    Logger.error(error)
                    Upd(state, emptySet())
                } else {
                    // Here SendOverlayShowing suspends 1,000 ms before emitting HasOverlay, unlike
                    // the prompt overlay, which emits with no delay.
                    val effects = setOf<Effekt<Deps, Msg>>(
                        Effects.NavigateToConfirmationScreen(bookingInfo),
                        Effects.SendOverlayShowing(OverlayShowing.HasOverlay, 1_000L)
                    )
                    Upd(state, effects)
                }
            }
        }
    }

    /**
     * Clearing orderConfirmed sends the next forward call back to building prompts, where the
     * merge step keeps the states already answered. "Edit Cart" is tracked whether or not the flag
     * was set.
     */
    fun handleOnDisapproveOrder(state: State): Upd<State, Msg, Deps> {
        if (!state.orderSelection.allOrdersComplete) {
            val error = AssertionException("Failed requirement")
            Logger.error(error)
            return Upd(state, emptySet())
        }

        return if (state.bookingInfo.orderConfirmed) {
            state
                .updateBookingInfo { it.copy(orderConfirmed = false) }
                .withEffect(
                    Effects.TrackAnalyticsEvent("Edit Cart")
                )
        } else {
            state.withEffect(
                Effects.TrackAnalyticsEvent("Edit Cart")
            )
        }
    }

    fun handleOnContinueClicked(state: State): Upd<State, Msg, Deps> {
        if (!state.orderSelection.allOrdersComplete) {
            val error = AssertionException("Failed requirement")
            Logger.error(error)
            return Upd(state, emptySet())
        }
        // Once the order is confirmed this handler does nothing more, so reaching the later stages
        // needs handleOnGoForwardClicked to be called directly.
        return if (state.bookingInfo.orderConfirmed) {
            // Order already approved, ignore repeated clicks
            Upd(state, emptySet())
        } else {
            handleOnGoForwardClicked(state)
        }
    }

    fun handleOnTipSelected(state: State, selectedTip: Tip?): Upd<State, Msg, Deps> {
        // Tip options are read from orderSelection.tipInfo, and the result is written into the
        // first appointment order through copyWithCurrentAppointment. With no tipInfo, nothing
        // changes.
        val tipValue = state.bookingInfo.orderSelection.tipInfo ?: return Upd(state, emptySet())

        return when {
            // A custom tip is always accepted and becomes both customTip and selectedTip, even
            // when it equals the current choice.
            selectedTip is Tip.Custom -> {
                // Custom tip selected, set new selected tip
                val newState = state.copyWithCurrentAppointment {
                    it.copy(tipInfo = tipValue.copy(customTip = selectedTip, selectedTip = selectedTip))
                }
                Upd(newState, emptySet())
            }
            // A different tip is accepted only if it is listed in predefinedTips; any other tip
            // leaves the state as it is.
            selectedTip != tipValue.selectedTip && selectedTip != null -> {
                if (tipValue.predefinedTips.contains(selectedTip)) {
                    // Select predefined tip
                    val newState = state.copyWithCurrentAppointment {
                        it.copy(tipInfo = tipValue.copy(customTip = null, selectedTip = selectedTip))
                    }
                    Upd(newState, emptySet())
                } else {
                    Upd(state, emptySet())
                }
            }
            else -> {
                // Deselect all tips
                val newState = state.copyWithCurrentAppointment {
                    // Reached when selectedTip is null or equals the current selection, so tapping
                    // the selected tip again clears it. Example: with 15% selected, tapping 15%
                    // sets both customTip and selectedTip to null.
                    it.copy(tipInfo = tipValue.copy(customTip = null, selectedTip = null))
                }
                Upd(newState, emptySet())
            }
        }
    }

    // =====================================================
    // Effekts
    // =====================================================

    class ToolbarInputs : MutableSharedFlow<ToolbarInput> by MutableSharedFlow()

    class Effects {

        /**
         * Turns each ToolbarInput into a Msg for as long as the effect runs. ToolbarInputs is a
         * MutableSharedFlow with the default zero replay and zero buffer. Inputs emitted while no
         * collector is active are dropped, and with a collector present, emit suspends until the
         * value is taken.
         */
        object ListenForToolbarInputs : Effekt<Deps, Msg> by Effekt({ deps: Deps ->
            deps.toolbarInputs.map { input -> Msg.ToolbarInputReceived(input) }
        })

        object ListenForCurrentScreenInput : Effekt<Deps, Msg> by Effekt({ deps: Deps ->
            deps.currentScreenInput.map { input -> Msg.CurrentScreenInputReceived(input) }
        })

        /**
         * Yields no rebook message when the args are not a rebook or the appointment can't be loaded.
         */
        object GetRebookOrderSelection : Effekt<Deps, Msg> by Effekt.builder().withDispatcher({ deps: Deps ->
            flow { deps.getRebookOrderSelection()?.let { emit(it) } }
        })

        /**
         * The three values are passed on to Deps.updateBookingAgreementsConfig. As a data class,
         * two equal instances collapse into one inside an effect set.
         */
        data class UpdateBookingAgreementsConfig(
            val shop: Shop,
            val customerInfo: CustomerInfo?,
            val useDefaultOnError: Boolean
        ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps ->
            deps.updateBookingAgreementsConfig(customerInfo, shop, useDefaultOnError)
        })

        /**
         * delay is in milliseconds and defaults to 0, so the emit happens at once unless a pause
         * is asked for.
         */
        data class SendOverlayShowing(
            val overlayShowing: OverlayShowing,
            val delay: Long = 0L
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            delay(delay)
            deps.overlayShowingInput.emit(overlayShowing)
        })

        /**
         * Does not emit directly: forwardCartInput chooses the v1 or v2 cart stream.
         */
        data class SendCartInput(val input: BookingCart.Input) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            forwardCartInput(deps, input)
        })

        data class SendProcessingInput(
            val input: BookingProcessing.Input
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.bookingProcessingInputs.emit(input)
        })

        data class SendProcessingInputError(
            val throwable: Throwable,
            val processingErrorType: ProcessingErrorType
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            sendProcessingInputError(deps, processingErrorType, throwable)
        })

        data class SendThankYouInput(val input: BookingThankYou.Input) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.bookingThankYouInputs.emit(input)
        })

        data class SendConfirmationFlowInput(val input: BookingConfirmFlow.Input) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.bookingBookingConfirmationFlowInputs.emit(input)
        })

        /**
         * The listener is called inside the effect, so the parent sees the output when the effect
         * runs, not when the update returns.
         */
        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.builder().idle({ deps: Deps ->
            deps.parentListener.onOutput(output)
        })

        /**
         * Ignores Deps and uses the app-wide SquireApp.analytics, always with an empty parameter
         * map.
         */
        data class TrackAnalyticsEvent(val eventName: String) : Effekt<Deps, Msg> by Effekt.builder().idle({ _: Deps ->
            SquireApp.analytics.trackName(eventName, emptyMap<String, Any>())
        })

        /**
         * Works from the bookingInfo snapshot taken when the update built the effect, not from the
         * latest State.
         */
        data class UpdateCartInfo(val bookingInfo: BookingInfo) : Effekt<Deps, Msg> by Effekt({ deps: Deps ->
            deps.updateCartInfo(bookingInfo)
        })

        /**
         * Like UpdateCartInfo, this effect works from the bookingInfo captured when it was
         * created, so later State changes do not reach it.
         */
        data class BookAppointment(val bookingInfo: BookingInfo) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps ->
            bookAppointment(deps, bookingInfo)
        })

        data class UpdateCustomerRequiredInformation(
            val customerId: String,
            val contactInfo: ContactInformation.State
        ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps ->
            deps.updateCustomerRequiredInformation(customerId, contactInfo)
        })

        data class SendBookingMapInput(val input: BookingMap.Input) : Effekt<Deps, Msg> by Effekt.builder().idle({ deps: Deps ->
            deps.bookingMapInputs.emit(input)
        })

        data class SendBookingChooseALocationInput(val input: BookingChooseLocation.Input) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.chooseALocationInputs.emit(input)
        })

        data class NavigateToConfirmationScreen(val bookingInfo: BookingInfo) : Effekt<Deps, Msg> by Effekt.builder().idle({ deps: Deps ->
            navigateToConfirmationScreen(deps, bookingInfo)
        })

        // Side Effects

        companion object {

            // Asks for neither phone nor email consent.
            val defaultConsentConfig = ConsentConfig(
                consentPhone = false,
                consentEmail = false
            )

            // The report is classified by the first appointment order only. Waitlist takes
            // precedence over payment method, then PayInPerson counts as a reserve and any other
            // method counts as a payment.
            fun reportWaitlistOrReserveOrPaymentFailure(bookingInfo: BookingInfo) {
                val isWaitlist = bookingInfo.orderSelection.firstApptOrder?.waitingList == true

                val parameters = emptyMap<String, String>()

                if (isWaitlist) {
                    SquireApp.analytics.trackName("Waitlist Failure", parameters)
                } else if (bookingInfo.paymentMethod is PaymentMethod.PayInPerson) {
                    SquireApp.analytics.trackName("Reserve Failure", parameters)
                } else {
                    SquireApp.analytics.trackName("Payment Failure", parameters)
                }
            }

            // Uses the same three-way split as the failure report, with Success event names.
            fun reportWaitlistOrReserveOrPaymentSuccess(bookingInfo: BookingInfo) {
                val isWaitlist = bookingInfo.orderSelection.firstApptOrder?.waitingList == true

                val parameters = emptyMap<String, String>()

                if (isWaitlist) {
                    SquireApp.analytics.trackName("Waitlist Success", parameters)
                } else if (bookingInfo.paymentMethod is PaymentMethod.PayInPerson) {
                    SquireApp.analytics.trackName("Reserve Success", parameters)
                } else {
                    SquireApp.analytics.trackName("Payment Success", parameters)
                }
            }

            // For in-person reservations, the type parameter records whether cardOnFile is set.
            // The other branches send no parameters.
            fun reportBookingConfirmed(bookingInfo: BookingInfo) {
                val isWaitlist = bookingInfo.orderSelection.firstApptOrder?.waitingList == true

                val parameters = emptyMap<String, String>()

                if (isWaitlist) {
                    SquireApp.analytics.trackName("Waitlist Confirmed", parameters)
                } else {
                    val paymentMethod = bookingInfo.paymentMethod

                    if (paymentMethod is PaymentMethod.PayInPerson) {
                        val type = when (paymentMethod.cardOnFile) {
                            null -> "ReservationWithoutPaymentInfo"
                            else -> "ReservationWithPaymentInfo"
                        }

                        SquireApp.analytics.trackName(
                            "Reserve Confirmed",
                            mapOf("type" to type)
                        )
                    } else {
                        SquireApp.analytics.trackName("Reserve and Pay Confirmed", parameters)
                    }
                }
            }

            suspend fun updateConsentPreferences(
                consentRepository: ConsentV3Repository,
                shop: Shop,
                agreements: BookingAgreements,
                customer: Customer?
            ) {
                // With no customer, no consent update is sent.
                if (customer == null) return

                // Each flag is null when no prompt of that kind exists, true when its state is
                // Approved, and false for any other state.
                val consentPhoneGiven = agreements.promptsStates?.find { prompt ->
                    (prompt.prompt is AgreementPrompt.ConsentPhone)
                }?.let { it is AgreementPromptState.Approved }

                val consentEmailGiven = agreements.promptsStates?.find { prompt ->
                    (prompt.prompt is AgreementPrompt.ConsentEmail)
                }?.let { it is AgreementPromptState.Approved }

                // A request is sent only when at least one consent prompt exists, and the missing
                // one goes as null. Example: phone Approved with no email prompt sends phone true
                // and email null.
                if (consentPhoneGiven != null || consentEmailGiven != null) {
                    val request = ConsentUpdateRequest(
                        promotional = ConsentUpdateRequest.Promotional(
                            email = consentEmailGiven,
                            phone = consentPhoneGiven
                        )
                    )
                    consentRepository.api.updateConsent(shop.id, customer.id, request)
                }
            }
        }
    }

    // =====================================================
    // Others
    // =====================================================

    fun applyCartInfo(orderSelection: BookingOrderSelection, cartInfo: CartInfo): BookingOrderSelection {
        // requireNotNull throws IllegalArgumentException when the order has no appointments list.
        val apptsInfo = requireNotNull(orderSelection.apptsInfo)

        // Appointments and cart orders are paired by position. An appointment past the end of
        // cartInfo.ordersInfo gets null barber and tip info.
        val apptsWithDatasetInfoUpdated = apptsInfo.apptsOrders.mapIndexed { i, apptSelection ->
            val cartItemInfo = cartInfo.ordersInfo.getOrNull(i)

            // finalBarberInfo is replaced, not merged. A cart item with no barber clears any
            // earlier one, which sends the next forward call back to reloading the cart unless the
            // appointment is on the waitlist.
            val barberInfo = cartItemInfo?.barber?.let {
                SelectedBarberInfo.WithBarber(it)
            }

            val currentTipInfo = apptSelection.tipInfo

            // When the cart gives no predefinedTips, this appointment's tip info is dropped.
            val tipInfo = if (cartItemInfo?.predefinedTips == null) {
                null
            } else if (currentTipInfo == null) {
                // No tip chosen yet, default to the cart's tip
                val shop = orderSelection.shop!!
                // shop!! throws if the order has no shop. The starting tip is the cart's custom
                // tip, or else its selected predefined tip.
                val existingTip = cartItemInfo.customTip ?: cartItemInfo.selectedPredefinedTip
                TipInfo(
                    cartItemInfo.predefinedTips,
                    cartItemInfo.selectedPredefinedTip,
                    shop.currency,
                    null,
                    existingTip,
                    shop.tipEnabled
                )
            } else {
                // Keep the kind of tip that was chosen, with the cart's amounts
                val selectedTip = currentTipInfo.selectedTip
                // A predefined choice is matched by percentage against the cart's list, and with
                // no match the tip is null and the selection clears. A custom choice, or no
                // choice, takes the cart's custom tip. Example: with 20% chosen and the cart
                // offering 15, 20 and 25%, the cart's 20% entry is selected.
                val tip = when (selectedTip) {
                    is Tip.Predefined -> cartItemInfo.predefinedTips.find {
                        it.percentage == selectedTip.percentage
                    }
                    is Tip.Custom -> cartItemInfo.customTip
                    else -> cartItemInfo.customTip
                }

                // customTip keeps only a Custom tip, so a predefined selection leaves it null.
                currentTipInfo.copy(
                    predefinedTips = cartItemInfo.predefinedTips,
                    defaultTip = cartItemInfo.selectedPredefinedTip,
                    customTip = tip as? Tip.Custom,
                    selectedTip = tip
                )
            }

            apptSelection.copy(
                finalBarberInfo = barberInfo,
                tipInfo = tipInfo
            )
        }

        // The cart id, promo code and gift card are taken from the cart, replacing the values the
        // order had before.
        return orderSelection.copy(
            cartId = cartInfo.cartId,
            apptsInfo = BookingOrderSelection.ApptsInfo(apptsWithDatasetInfoUpdated),
            promoCode = cartInfo.promoCode,
            giftCard = cartInfo.giftCard
        )
    }

    fun navigateToTimeSelection(state: State, isChangeTime: Boolean): Upd<State, Msg, Deps> {
        val orderSelection = state.bookingInfo.orderSelection
        val shop = orderSelection.shop
        val orderInfo = orderSelection.apptsInfo

        // Navigation happens only when every appointment has a barber and services but no time
        // yet. Example: with two appointments where the second already has timeInfo, an assertion
        // is logged and nothing opens.
        val isInputValid = shop != null
                && orderInfo?.apptsOrders != null
                && orderInfo.apptsOrders.all {
            (it.effectiveBarberInfo != null && !it.services.isNullOrEmpty() && it.timeInfo == null)
        }

        if (!isInputValid) {
            val error = AssertionException("Failed requirement")
            Logger.error(error)
            return Upd(state, emptySet())
        }

        // The check above guarantees that shop and the appointments list are present at this
        // point.
        val flowArgs = BookingChooseTimeFlowArgs(
            shop!!,
            orderInfo!!.apptsOrders.map {
                BookingChooseTimeFlowArgs.ApptInfo(
                    requireNotNull(it.effectiveBarberInfo),
                    requireNotNull(it.services)
                )
            },
            isChangeTime
        )

        // Opened on the main router, unlike the agreement prompts, which use overlayRouter.
        val screen = ScreenEffect("BookingChooseTimeFlowFragment") {
            BookingChooseTimeFlowFragment.newInstance(flowArgs)
        }

        return state.withEffect(
            NavigationEffects.NavigateTo(screen) { deps: Deps -> deps.router }
        )
    }

    suspend fun forwardCartInput(
        deps: Deps,
        input: BookingCart.Input
    ) {
        // The flag is read on every call, so a config change applies from the next forwarded
        // input.
        val shouldUseCartV2 = FeatureConfig.cartV2.isEnabled(deps.configProvider)
        if (shouldUseCartV2) {
            // The when has no else branch, so any new BookingCart.Input subtype needs a mapping
            // here.
            val bridgedInput = when (input) {
                is BookingCart.Input.BookingInfoUpdated -> BookingCartV2.Input.BookingInfoUpdated(input.bookingInfo)
                is BookingCart.Input.CurrentScreenUpdated -> BookingCartV2.Input.CurrentScreenUpdated(input.currentScreen)
                is BookingCart.Input.OverlayShowingUpdated -> BookingCartV2.Input.OverlayShowingUpdated(input.overlayShowing)
                is BookingCart.Input.ParentProcessing -> BookingCartV2.Input.ParentProcessing(input.processing)
            }
            deps.bookingCartV2Inputs.emit(bridgedInput)
        } else {
            deps.bookingCartInputs.emit(input)
        }
    }
}
