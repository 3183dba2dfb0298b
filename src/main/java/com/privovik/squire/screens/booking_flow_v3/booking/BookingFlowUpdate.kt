/*
 * Holds the booking flow's update logic in MVU style. init picks the first screen from the args,
 * update maps each child screen's output to a new State and a set of effects, and private helpers
 * build the effect sets that recur. The order selection inside bookingInfo is the shared state:
 * location, barber, services and time each rewrite it, and changes are pushed to the cart as
 * BookingInfoUpdated. withCartUpdate also asks for new cart info, whose result is checked against
 * the selection current when it arrives. goForward drives the steps from the cart to confirmation,
 * and processing and thank you open on the overlay router.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.common.event.Event
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Effects
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Msg
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Output
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.State
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowing
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.updateApptOrder
import com.privovik.squire.screens.booking_flow_v3.booking.data.updateApptOrders
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingChooseBarberFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.BookingAboutLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlowFragment
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessingFragment
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouArgs
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect

/**
 * The booking flow's steps: location, barber, services, time, cart (with agreements), confirmation,
 * processing and thank you. Each child screen reports through its output; the flow keeps the order
 * selection and opens the next screen.
 */
fun BookingFlow.init(args: BookingFlowArgs): Upd<State, Msg, BookingFlow.Deps> {
    // Only LocationSelected args carry a shop here; with any other args, shop is null.
    val shop = (args as? BookingFlowArgs.LocationSelected)?.shop
    val bookingInfo = BookingInfo(orderSelection = BookingOrderSelection(shop = shop))
    // With a shop, the barber screen is pushed; without one, the location screen becomes the new
    // root.
    val firstScreen: Effekt<BookingFlow.Deps, Msg> = if (shop != null) barberFlowScreen(shop) else locationFlowScreen()
    // setOfNotNull drops the rebook lookup when the args are not Rebook, so only a rebook asks for
    // the old appointment.
    return Upd(
        State(
            toolbar = BookingFlow.Toolbar(null, BookingFlow.Toolbar.TitleColorMode.Normal, false),
            initialBookingInfo = bookingInfo,
            bookingInfo = bookingInfo,
        ),
        setOfNotNull(
            Effects.ListenForToolbarInputs,
            Effects.ListenForCurrentScreenInput,
            Effects.NotifyParent(Output.BookingFlowWasShown),
            firstScreen,
            Effects.GetRebookOrderSelection.takeIf { args is BookingFlowArgs.Rebook },
        )
    )
}

/**
 * After a restore the screens are back already; only the inputs are listened to again.
 */
fun BookingFlow.restore(state: State): Upd<State, Msg, BookingFlow.Deps> =
    Upd(state, setOf(Effects.ListenForToolbarInputs, Effects.ListenForCurrentScreenInput))

/**
 * A message that needs no change yields the same state with an empty effect set rather than null.
 */
fun BookingFlow.update(msg: Msg, state: State): Upd<State, Msg, BookingFlow.Deps> = when (msg) {
    Msg.BookingFlowCancelled -> Upd(state, setOf(Effects.NotifyParent(Output.BookingFlowCancelled)))
    is Msg.ToolbarInputReceived -> when (msg.toolbarInput) {
        is BookingFlow.ToolbarInput.UpdateTitle -> Upd(state.updateToolbar(BookingFlowHandleToolbarInput1(msg.toolbarInput)), emptySet())
        is BookingFlow.ToolbarInput.UpdateProgress -> Upd(state.updateToolbar(HandleToolbarInputLambda(msg.toolbarInput)), emptySet())
    }
    is Msg.CurrentScreenInputReceived -> Upd(
        state.copy(currentScreen = msg.currentScreen),
        setOf(Effects.SendCartInput(BookingCart.Input.CurrentScreenUpdated(msg.currentScreen)))
    )
    is Msg.UpdateOverlayShowing -> Upd(
        state,
        setOf(Effects.SendOverlayShowing(if (msg.hasOverlay) OverlayShowing.HasOverlay else OverlayShowing.NoOverlay))
    )
    is Msg.LocationFlowOutput -> when (val output = msg.output) {
        is BookingChooseLocationFlow.Output.LocationSelected -> locationSelected(state, LocationFlowOutputSetLocation(output)(state.bookingInfo))
        is BookingChooseLocationFlow.Output.LocationsFilteredChanged -> Upd(
            state,
            setOf(Effects.NotifyParent(Output.LocationsFilteredChanged(output.locationFilter, output.shops)))
        )
        // Back from location, the first step, cancels the whole flow with the same output as
        // BookingFlowCancelled.
        BookingChooseLocationFlow.Output.BackToPreviousScreen -> Upd(state, setOf(Effects.NotifyParent(Output.BookingFlowCancelled)))
    }
    is Msg.BookingAboutLocationOutput -> when (val output = msg.output) {
        is BookingAboutLocation.Output.OnLocationSelected -> locationSelected(
            state,
            state.bookingInfo.copy(
                orderSelection = state.orderSelection.copy(shop = output.shop, apptsInfo = null, cartId = null),
                agreements = null
            )
        )
    }
    is Msg.BarberFlowOutput -> when (val output = msg.output) {
        is BookingChooseBarberFlow.Output.OnBarberItemSelected -> servicesScreen(
            state.copyWithOrderSelection { it.updateApptOrder(BarberFlowOutputSelectBarber(output)) }
        )
        // The barber is cleared in the selected appointment, and servicesScreen then builds
        // AnyBarber args unless the order still holds a WithBarber.
        BookingChooseBarberFlow.Output.OnBarberAnySelected -> servicesScreen(
            state.copyWithOrderSelection { it.updateApptOrder(BarberFlowOutputClearBarber) }
        )
        // Back past the guest's barber drops the guest's appointment: the services shown then are the one before's
        BookingChooseBarberFlow.Output.BackToPreviousScreen -> withCartInput(state.copyWithOrderSelection {
            // Only with two or more orders: e.g. two orders become one, while a single order or
            // none leaves the selection as it is; the router exit is added next to the cart input.
            it.apptsInfo?.apptsOrders?.takeIf { orders -> orders.size > 1 }?.let { orders -> it.copyAndDropLastAppointment(BookingOrderSelection.ApptsInfo(orders.dropLast(1))) } ?: it
        }).let { Upd(it.state, it.effects + NavigationEffects.Exit { deps: BookingFlow.Deps -> deps.router }) }
    }
    is Msg.ServiceOutput -> when (msg.output) {
        // The cart shows the choice and offers the time selection from here.
        is BookingChooseService.Output.ServicesSelected -> withCartInput(
            state.copyWithOrderSelection { it.updateApptOrder(BookingFlowHandleServiceOutput4(msg.output)) }
        )
        // Back from services exits the flow router and changes the selected appointment without
        // telling the cart.
        BookingChooseService.Output.BackToPreviousScreen -> Upd(
            state.copyWithOrderSelection { it.updateApptOrder(BookingFlowHandleServiceOutput2) },
            setOf(NavigationEffects.Exit { deps: BookingFlow.Deps -> deps.router })
        )
    }
    is Msg.TimeFlowOutput -> timeFlowOutput(state, msg.output)
    is Msg.CartInfoIsLoading -> Upd(state.updateBookingInfo(CartInfoIsLoadingSetLoading), emptySet())
    is Msg.CartInfoResult -> when (val result = msg.result) {
        // A result for an older selection than the current one is dropped.
        is Try.Success -> if (msg.order != state.orderSelection) {
            // msg.order is the selection the request was made for; if the customer changed
            // anything since, equality fails and the result is dropped, e.g. services changed
            // while loading: only the second answer is applied.
            Upd(state, emptySet())
        } else {
            // The cart info is applied to msg.order, which equals the current selection at this
            // point.
            val newState = state.updateBookingInfo(
                CartInfoResultNewState(result.value, BookingFlow.applyCartInfo(msg.order, result.value), false)
            )
            // The open confirmation takes the answer (a tip); the step forward goes on only where it asked for it
            val awaited = state.bookingInfo.priceInformation == null || state.orderSelection.firstApptOrder.let { it?.finalBarberInfo == null && it?.waitingList != true }
            // awaited is true when no price was known before this result, or when the first order
            // has neither a final barber nor a waiting list, and also when there is no first order
            // at all; goForward runs only when awaited is true and agreements are set, and
            // otherwise the cart and the confirmation just get the new bookingInfo.
            Upd(newState, setOf(Effects.SendCartInput(BookingCart.Input.BookingInfoUpdated(newState.bookingInfo)),
                Effects.SendConfirmationFlowInput(BookingConfirmFlow.Input.CartUpdated(newState.bookingInfo))))
                .let { upd -> if (newState.bookingInfo.agreements != null && awaited) goForward(upd) else upd }
        }
        is Try.Failure -> if (msg.order != state.orderSelection) {
            // A failure for the current selection clears the cart info and tells the cart; an
            // outdated failure is dropped like an outdated success.
            Upd(state, emptySet())
        } else state.updateBookingInfo(CartInfoResultClearInfo).let { newState ->
            Upd(newState, setOf(Effects.SendCartInput(BookingCart.Input.BookingInfoUpdated(newState.bookingInfo))))
        }
    }
    is Msg.ConsentConfigResult -> {
        // A failed consent lookup does not stop the flow: the default consent config is used.
        val config = (msg.result as? Try.Success)?.value ?: Effects.defaultConsentConfig
        // The step forward follows at once with the new agreements stored.
        goForward(Upd(state.updateBookingInfo(ConsentConfigResultSetAgreements(config)), emptySet()))
    }
    is Msg.AgreementPromptsOutput -> when (val output = msg.output) {
        is BookingAgreementPrompts.Output.ApproveResult -> {
            val agreements = state.bookingInfo.agreements
            // Prompt answers that arrive while the state has no agreements are dropped with no
            // effect.
            if (agreements == null) {
                Upd(state, emptySet())
            } else {
                // The answers are merged into the agreements and the overlay is hidden before the
                // next step is taken.
                goForward(
                    Upd(
                        state.updateBookingInfo(BookingFlowHandleOnAgreementPromptsOutput2(agreements, output)),
                        setOf(Effects.SendOverlayShowing(OverlayShowing.NoOverlay))
                    )
                )
            }
        }
        // Closing with prompts still pending makes the same bookingInfo change as going back from
        // confirmation, and no step forward follows.
        BookingAgreementPrompts.Output.ClosedWithPendingPrompts -> Upd(
            state.updateBookingInfo(BookingFlowHandleOnDisapproveOrder2),
            setOf(Effects.SendOverlayShowing(OverlayShowing.NoOverlay))
        )
    }
    is Msg.CartOutput -> when (val output = msg.output) {
        is BookingCart.Output.OnTipSelected -> withCartUpdate(BookingFlow.handleOnTipSelected(state, output.selectedTip).state)
        is BookingCart.Output.OnSelectTimeClicked -> BookingFlow.navigateToTimeSelection(state, false)
        BookingCart.Output.OnSelectNextAvailableTimeClicked -> BookingFlow.navigateToTimeSelection(state, true)
        // The step forward starts from the current state with no effects of its own.
        BookingCart.Output.OnGoForwardClicked -> goForward(Upd(state, emptySet()))
        // The approve, disapprove and delete outputs of both carts reach the same handlers.
        BookingCart.Output.OnApproveOrder -> BookingFlow.handleOnContinueClicked(state)
        BookingCart.Output.OnDisapproveOrder -> BookingFlow.handleOnDisapproveOrder(state)
        BookingCart.Output.OnDeleteCart -> deleteCart(state)
    }
    is Msg.CartV2Output -> when (val output = msg.output) {
        is BookingCartV2.Output.OnTipSelected -> withCartUpdate(BookingFlow.handleOnTipSelected(state, output.selectedTip).state)
        BookingCartV2.Output.OnSelectTimeClicked -> BookingFlow.navigateToTimeSelection(state, false)
        BookingCartV2.Output.OnSelectNextAvailableTimeClicked -> BookingFlow.navigateToTimeSelection(state, true)
        BookingCartV2.Output.OnGoForwardClicked -> goForward(Upd(state, emptySet()))
        // Of the two carts, only the V2 cart can add a guest.
        BookingCartV2.Output.OnAddGuestClicked -> addGuest(state)
        BookingCartV2.Output.OnApproveOrder -> BookingFlow.handleOnContinueClicked(state)
        BookingCartV2.Output.OnDisapproveOrder -> BookingFlow.handleOnDisapproveOrder(state)
        BookingCartV2.Output.OnDeleteCart -> deleteCart(state)
    }
    is Msg.ConfirmationFlowOutput -> when (val output = msg.output) {
        is BookingConfirmFlow.Output.ConfirmationSucceeded -> {
            // orderConfirmed is set before the booking starts; a failed booking sets it back to
            // false, so the order can be confirmed again.
            val bookingInfo = ConfirmFlowOutputNewState(output)(state.bookingInfo).copy(orderConfirmed = true)
            // The processing screen and the booking request go out in one set of effects.
            Upd(
                state.copy(bookingInfo = bookingInfo),
                setOf(processingScreen(), Effects.BookAppointment(bookingInfo))
            )
        }
        // The new card is still being created: processing, opened on its loading, shows until it is
        // there or failed.
        is BookingConfirmFlow.Output.ConfirmationInProgressWithNewPaymentMethod -> {
            val paymentMethod = output.paymentMethodLce.content
            val error = output.paymentMethodLce.error
            // The content is checked before the error; with neither, the card is still loading and
            // only the processing screen opens.
            when {
                paymentMethod != null -> {
                    val bookingInfo = ConfirmFlowOutputBookingInfoLce(state, output)(paymentMethod).copy(orderConfirmed = true)
                    // As ConfirmationSucceeded, but no processing screen is opened here.
                    Upd(state.copy(bookingInfo = bookingInfo), setOf(Effects.BookAppointment(bookingInfo)))
                }
                // A card creation error drops the payment method and reports CARD_CREATION to
                // processing; no booking starts.
                error != null -> Upd(
                    state.updateBookingInfo(ConfirmFlowOutputClearPaymentMethod),
                    setOf(Effects.SendProcessingInputError(error, BookingFlow.ProcessingErrorType.CARD_CREATION))
                )
                else -> Upd(state, setOf(processingScreen()))
            }
        }
        is BookingConfirmFlow.Output.CartUpdated -> Upd(
            state.copy(bookingInfo = output.bookingInfo),
            setOf(Effects.SendCartInput(BookingCart.Input.BookingInfoUpdated(output.bookingInfo)))
        )
        // Back from confirmation exits the overlay router, hides the overlay and tells the cart
        // that the parent stopped processing.
        BookingConfirmFlow.Output.BackToPreviousScreen -> Upd(
            state.updateBookingInfo(BookingFlowHandleOnDisapproveOrder2),
            setOf(
                NavigationEffects.Exit { deps: BookingFlow.Deps -> deps.overlayRouter },
                Effects.SendOverlayShowing(OverlayShowing.NoOverlay),
                Effects.SendCartInput(BookingCart.Input.ParentProcessing(false))
            )
        )
    }
    is Msg.AppointmentResult -> when (val result = msg.result) {
        is Try.Success -> Upd(
            state.copy(createdAppointment = result.value),
            setOf(
                Effects.SendProcessingInput(BookingProcessing.Input.ProcessingFinished(BookingProcessing.ProcessingResult.ProcessingSucceeded)),
                Effects.NotifyParent(
                    when (val appt = result.value) {
                        is Appointment.Booked -> Output.AppointmentBooked(appt)
                        is Appointment.WaitingList -> Output.AppointmentAddedToWaitingList(appt)
                    }
                )
            )
        )
        is Try.Failure -> Upd(
            state.updateBookingInfo { it.copy(orderConfirmed = false) },
            setOf(Effects.SendProcessingInputError(result.error, BookingFlow.ProcessingErrorType.BOOK_APPT))
        )
    }
    is Msg.ProcessingOutput -> when (msg.output) {
        // createdAppointment is set by a successful booking; if it or the payment method is null,
        // the thank-you screen gets ErrorRetrievingAppt instead of Success.
        BookingProcessing.Output.ExitWithSuccess -> {
            val appt = state.createdAppointment
            val paymentMethod = state.bookingInfo.paymentMethod
            val args = if (appt != null && paymentMethod != null) {
                // isNewCustomer is true only when the customer info is NewCustomer.
                BookingThankYouArgs.Success(appt, paymentMethod, isNewCustomer = state.bookingInfo.customerInfo is CustomerInfo.NewCustomer)
            } else {
                BookingThankYouArgs.ErrorRetrievingAppt
            }
            // The thank-you screen goes to the overlay router as a new root, together with the
            // input that starts its enter animation.
            Upd(
                state,
                setOf(
                    NavigationEffects.NewRoot(Screens.BookingV3.thankYou(args)) { deps: BookingFlow.Deps -> deps.overlayRouter },
                    Effects.SendThankYouInput(BookingThankYou.Input.StartEnterAnimation)
                )
            )
        }
        // A failed processing exits the overlay screen and tells the confirmation flow it is back
        // from processing, so the customer can retry there.
        BookingProcessing.Output.ExitWithError -> Upd(
            state,
            setOf(
                NavigationEffects.Exit { deps: BookingFlow.Deps -> deps.overlayRouter },
                Effects.SendConfirmationFlowInput(BookingConfirmFlow.Input.BackFromBookingProcessing)
            )
        )
    }
    is Msg.ThankYouOutput -> when (msg.output) {
        BookingThankYou.Output.Close -> Upd(state, setOf(Effects.NotifyParent(Output.BookingFlowCompletedAndClosed)))
        // A waiting-list appointment is handed to the parent with sign-in; a booked appointment,
        // or none, gives the plain sign-in output.
        BookingThankYou.Output.CloseAndSignIn -> Upd(
            state,
            setOf(
                Effects.NotifyParent(
                    (state.createdAppointment as? Appointment.WaitingList)
                        ?.let { Output.BookingFlowCompletedAndClosedAndSignInWithWaitList(it) }
                        ?: Output.BookingFlowCompletedAndClosedAndSignIn
                )
            )
        )
    }
    is Msg.CustomerUpdateResult -> when (val result = msg.result) {
        is Try.Success -> Upd(state.updateBookingInfo(CustomerUpdateResultSetCustomer(result.value)), emptySet())
        is Try.Failure -> Upd(state, emptySet())
    }
    is Msg.BootstrapRebookFlow -> BookingFlow.navigateToTimeSelection(
        state.updateBookingInfo(BootstrapRebookSetSelection(msg.bookingOrderSelection))
            .updateToolbar(BootstrapRebookToolbarNoProgress),
        false
    )
    // The map asks for the flow's view to expand into; the flow's render hands it over
    is Msg.BookingMapGlobalOutput -> (msg.output as? BookingMap.GlobalOutput.ChangeFragmentContainerToExpandMap)
        ?.let { Upd(state.copy(expandMap = Event(it.mapUid)), emptySet()) } ?: Upd(state, emptySet())
    is Msg.ExpandBookingMap -> Upd(state, setOf(Effects.SendBookingMapInput(BookingMap.Input.ExpandMapInNewParent(msg.mapUid, msg.newParentView))))
    is Msg.PermissionsOutput -> Upd(state, setOf(Effects.SendBookingChooseALocationInput(BookingChooseLocation.Input.CheckPermissions)))
}

/**
 * The location screen becomes a new root on the flow router, under the screen key
 * BookingChooseLocationFlowFragment.
 */
private fun locationFlowScreen(): Effekt<BookingFlow.Deps, Msg> = NavigationEffects.NewRoot(
    ScreenEffect("BookingChooseLocationFlowFragment") {
        BookingChooseLocationFlowFragment.newInstance(BookingChooseLocationFlowArgs())
    }
) { deps: BookingFlow.Deps -> deps.router }

/**
 * Pushed on the flow router; init, locationSelected and deleteCart all open the barber screen
 * through this helper.
 */
private fun barberFlowScreen(shop: com.privovik.squire.data.features.shops.Shop): Effekt<BookingFlow.Deps, Msg> =
    NavigationEffects.NavigateTo(Screens.BookingV3.ChooseBarber.flow(BookingChooseBarberFlowArgs(shop)), false) { deps: BookingFlow.Deps -> deps.router }

/**
 * A new shop starts a new order: the barber is chosen next.
 */
private fun locationSelected(state: State, bookingInfo: BookingInfo): Upd<State, Msg, BookingFlow.Deps> {
    // Without a shop nothing changes, not even bookingInfo, and no screen opens.
    val shop = bookingInfo.orderSelection.shop ?: return Upd(state, emptySet())
    return Upd(
        state.copy(bookingInfo = bookingInfo),
        setOf(barberFlowScreen(shop), Effects.SendCartInput(BookingCart.Input.BookingInfoUpdated(bookingInfo)))
    )
}

/**
 * The services of the chosen barber (or of the shop for any barber) are offered next.
 */
private fun servicesScreen(state: State): Upd<State, Msg, BookingFlow.Deps> {
    val orderSelection = state.orderSelection
    val shop = orderSelection.shop ?: return Upd(state, emptySet())
    // With no selected order, the state also stays as it is and no effect goes out.
    val order = orderSelection.selectedOrder ?: return Upd(state, emptySet())
    // The services already chosen go to the screen; null becomes an empty list.
    val selectedServices = order.services.orEmpty()
    val shopArgs = BookingChooseServiceArgs.Shop(shop.id, shop.allowMultipleServices, shop.currency)
    // A WithBarber order passes the barber's id and allowMultipleServices along with the shop's
    // values; any other barber info gives AnyBarber args.
    val args = when (val barberInfo = order.primaryBarberInfo) {
        is SelectedBarberInfo.WithBarber -> BookingChooseServiceArgs.SpecificBarber(
            selectedServices,
            shopArgs,
            BookingChooseServiceArgs.Barber(barberInfo.barber.id, barberInfo.barber.allowMultipleServices)
        )
        else -> BookingChooseServiceArgs.AnyBarber(selectedServices, shopArgs)
    }
    return Upd(
        state,
        setOf(
            NavigationEffects.NavigateTo(Screens.BookingV3.ChooseService.serviceSelection(args), false) { deps: BookingFlow.Deps -> deps.router },
            Effects.SendCartInput(BookingCart.Input.BookingInfoUpdated(state.bookingInfo))
        )
    )
}

/**
 * Only a time or waiting-list choice asks for new cart info; deselecting a time and changing the
 * barber only rewrite the selection, and back also exits the time screen.
 */
private fun timeFlowOutput(state: State, output: BookingChooseTimeFlow.Output): Upd<State, Msg, BookingFlow.Deps> = when (output) {
    // A new time drops codes applied to the old cart and asks the cart again. The time screen has
    // every appointment (navigateToTimeSelection): its time, deselection and back go to all of them.
    is BookingChooseTimeFlow.Output.BarberAndTimeSelected -> withCartUpdate(
        state.updateBookingInfo(BookingFlowHandleTimeFlowOutput1)
            .copyWithOrderSelection {
                BookingFlowHandleTimeFlowOutput2(it).updateApptOrders(BookingFlowHandleTimeFlowOutput9(output.barberInfo, output, it))
            }
    )
    is BookingChooseTimeFlow.Output.WaitingListSelection -> withCartUpdate(
        state.updateBookingInfo(BookingFlowHandleTimeFlowOutput1)
            .copyWithOrderSelection { it.updateApptOrder(BookingFlowHandleTimeFlowOutput12(output.barberInfo, output)) }
    )
    // Deselecting clears the applied codes as a new time does, but no cart info is requested.
    BookingChooseTimeFlow.Output.TimeDeselected -> Upd(
        state.updateBookingInfo(BookingFlowHandleTimeFlowOutput1)
            .copyWithOrderSelection { it.updateApptOrders(BookingFlowHandleTimeFlowOutput3) },
        emptySet()
    )
    is BookingChooseTimeFlow.Output.BarberChanged -> Upd(
        state.copyWithOrderSelection { it.updateApptOrder(BookingFlowHandleTimeFlowOutput5(output)) },
        emptySet()
    )
    BookingChooseTimeFlow.Output.BackToPreviousScreen -> Upd(
        state.copyWithOrderSelection { it.updateApptOrders(BookingFlowHandleTimeFlowOutput6) },
        setOf(NavigationEffects.Exit { deps: BookingFlow.Deps -> deps.router })
    )
}

/**
 * Pushes the current bookingInfo to the cart without asking for new cart info.
 */
private fun withCartInput(state: State): Upd<State, Msg, BookingFlow.Deps> =
    Upd(state, setOf(Effects.SendCartInput(BookingCart.Input.BookingInfoUpdated(state.bookingInfo))))

/** The cart is told of the loading with the change itself (before the answer's input): it offers "I'm done" once the answer is in. */
private fun withCartUpdate(state: State): Upd<State, Msg, BookingFlow.Deps> = state.updateBookingInfo(CartInfoIsLoadingSetLoading).let {
    // The request and the cart get the same bookingInfo, already marked as loading.
    Upd(it, setOf(Effects.UpdateCartInfo(it.bookingInfo), Effects.SendCartInput(BookingCart.Input.BookingInfoUpdated(it.bookingInfo))))
}

/**
 * One forward step (agreements, cart, prompts, confirmation). Building the prompts changes only the
 * state, so the next step follows at once.
 */
private fun goForward(upd: Upd<State, Msg, BookingFlow.Deps>): Upd<State, Msg, BookingFlow.Deps> {
    // Read before the step, so the second step below runs only when this step is the one that set
    // orderConfirmed.
    val wasConfirmed = upd.state.bookingInfo.orderConfirmed
    val next = BookingFlow.handleOnGoForwardClicked(upd.state)
    // The caller's effects are kept, and the step's effects are added to them.
    val merged = Upd(next.state, upd.effects + next.effects)
    // Example: orderConfirmed false before and true after, with no effects:
    // handleOnGoForwardClicked runs a second time and its effects join the first; at most two
    // steps run per call.
    return if (!wasConfirmed && next.state.bookingInfo.orderConfirmed && next.effects.isEmpty()) {
        val again = BookingFlow.handleOnGoForwardClicked(merged.state)
        Upd(again.state, merged.effects + again.effects)
    } else {
        merged
    }
}

private fun addGuest(state: State): Upd<State, Msg, BookingFlow.Deps> {
    // With no appointments there is nothing to add a guest to, so nothing changes.
    val apptsInfo = state.orderSelection.apptsInfo ?: return Upd(state, emptySet())
    val newState = state.copyWithOrderSelection { it.copy(apptsInfo = BookingFlowHandleOnAddGuestClickedNewState1(apptsInfo)) }
    // With a shop, the barber screen opens for the new guest; without one, the overlay is hidden
    // instead.
    return Upd(newState, setOf(barberFlowScreenOrNothing(newState)))
}

private fun barberFlowScreenOrNothing(state: State): Effekt<BookingFlow.Deps, Msg> =
    state.orderSelection.shop?.let { barberFlowScreen(it) } ?: Effects.SendOverlayShowing(OverlayShowing.NoOverlay)

/**
 * Deleting the cart starts over from the first step, keeping the shop.
 */
private fun deleteCart(state: State): Upd<State, Msg, BookingFlow.Deps> {
    // Only the shop carries over: a fresh BookingInfo built around it replaces the old one, and
    // the cart is told.
    val shop = state.orderSelection.shop
    val bookingInfo = BookingInfo(orderSelection = BookingOrderSelection(shop = shop))
    // With no shop kept, the flow goes back to the location screen as a new root.
    return Upd(
        state.copy(bookingInfo = bookingInfo),
        setOf(
            Effects.SendCartInput(BookingCart.Input.BookingInfoUpdated(bookingInfo)),
            if (shop != null) barberFlowScreen(shop) else locationFlowScreen()
        )
    )
}

/**
 * Processing opens on the overlay router, not the flow router, under the screen key
 * BookingProcessingFragment.
 */
private fun processingScreen(): Effekt<BookingFlow.Deps, Msg> = NavigationEffects.NavigateTo(
    ScreenEffect("BookingProcessingFragment") { BookingProcessingFragment() },
    false
) { deps: BookingFlow.Deps -> deps.overlayRouter }
