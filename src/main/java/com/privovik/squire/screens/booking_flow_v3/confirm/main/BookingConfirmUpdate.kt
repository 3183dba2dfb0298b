/*
 * Reduces the confirmation screen's messages to a new state plus effects. Several branches hand
 * off to private helpers in this file or to BookingConfirm helpers. Nearly every state change
 * passes through recalculateBookButton, so the book button's enablement follows the contact info,
 * payment methods and booking info. Sheets and the card entry screen open through the router held
 * in Deps. Results for the parent go out as NotifyParent effects, and inputs from other screens
 * come back through handleInput.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import com.privovik.alerts.AlertEffects
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.GooglePayService
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfoFragment
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.EditYourInfoArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethodFragment
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Effects
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Input
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Output
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.State
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.TopRightAction
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.YourInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.handleApplyPromoOrGiftResult
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.handleConfirmationSucceeded
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.handlePromoOrGiftCardDeleted
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.recalculateBookButton
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data.TaxesAndFeesArgs
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCodeFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect

/**
 * The confirmation screen: who books (signed-in customer or the contact form), how to pay, codes,
 * and the book button. Sheets for your info, payment method, promo code and taxes open from here.
 */
fun BookingConfirm.update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
    is Msg.CustomerResult -> customerResult(state, msg.customer)
    is Msg.PaymentCardsResult -> {
        // When the result carries no content, the cards held so far are kept, so a loading or
        // failed result does not blank the list.
        val cards = msg.result.content ?: state.paymentMethodsInfo.paymentCards
        // The customer's default card is chosen while nothing is.
        val selected = state.paymentMethodsInfo.selectedPaymentMethod
            ?: cards.firstOrNull { it.isDefault }?.let { PaymentMethod.PaymentCard(it) }
        // The loading flag follows the result, and the book button is recomputed with the new
        // cards and selection.
        Upd(
            state.copy(
                paymentMethodsInfo = state.paymentMethodsInfo.copy(
                    paymentCards = cards,
                    paymentCardsLoading = msg.result.isLoading,
                    selectedPaymentMethod = selected,
                )
            ).recalculateBookButton(),
            emptySet()
        )
    }
    is Msg.GooglePayAvailabilityResult -> Upd(
        state.copy(paymentMethodsInfo = state.paymentMethodsInfo.copy(googlePayAvailable = msg.isAvailable)).recalculateBookButton(),
        emptySet()
    )
    is Msg.GooglePayResult -> when (val result = msg.result) {
        is GooglePayService.Result.Success -> BookingConfirm.toCustomerInfo(state.yourInformation)
            ?.let { state.handleConfirmationSucceeded(Output.ConfirmationSucceeded(it, PaymentMethod.GooglePay(result.paymentToken))) }
            ?: Upd(state, emptySet())
        is GooglePayService.Result.Failure -> Upd(state, setOf(showError(result.exception)))
        // A cancelled Google Pay sheet leaves the state untouched and shows no error.
        GooglePayService.Result.Cancelled -> Upd(state, emptySet())
    }
    is Msg.OnContactCardClicked -> when (val information = state.yourInformation) {
        is YourInformation.Existed -> Upd(state, setOf(openSheet(ScreenEffect("EditYourInfoFragment") { EditYourInfoFragment.newInstance(EditYourInfoArgs(information.customer)) })))
        else -> Upd(state, emptySet())
    }
    is Msg.OnPaymentMethodClicked -> paymentMethodClicked(state, msg.paymentMethodId)
    is Msg.HandleInput -> handleInput(state, msg.input)
    is Msg.OnAddCodeClicked -> Upd(state, setOf(openSheet(ScreenEffect("BookingPromoCodeFragment") { BookingPromoCodeFragment.newInstance() })))
    is Msg.ChangeTopRightAction -> Upd(state.copy(topRightAction = msg.topRightAction), emptySet())
    is Msg.BookingInfoResult -> when (val result = msg.bookingInfoResult) {
        is Try.Success -> Upd(
            state.copy(bookingInfo = result.value, initialLoading = false, childLoading = false, topRightAction = TopRightAction.Close)
                .recalculateBookButton(),
            setOf(Effects.NotifyParent(Output.CartUpdated(result.value)))
        )
        is Try.Failure -> Upd(
            state.copy(initialLoading = false, childLoading = false, topRightAction = TopRightAction.Close).recalculateBookButton(),
            setOf(showError(result.error))
        )
    }
    is Msg.ApplyPromoOrGiftCardResult -> state.handleApplyPromoOrGiftResult(msg)
    is Msg.OnPromoOrGiftCardDeleted -> state.handlePromoOrGiftCardDeleted(msg)
    is Msg.OnBookClicked -> bookClicked(state)
    is Msg.OnTaxesAndFeesClicked -> state.bookingInfo.priceInformation
        ?.let { Upd(state, setOf(NavigationEffects.NavigateTo(Screens.BookingV3.Confirm.taxesAndFees(TaxesAndFeesArgs(it)), false) { deps: Deps -> deps.router })) }
        ?: Upd(state, emptySet())
    is Msg.OnBackClicked -> Upd(state, setOf(Effects.NotifyParent(Output.BackToPreviousScreen)))
    is Msg.OnContactInformationPropertyChanged -> Upd(
        when (val information = state.yourInformation) {
            is YourInformation.New -> state.copy(yourInformation = YourInformation.New(ContactInformation.reduce(information.state, msg.msg)))
            is YourInformation.ExistedMissingInfo -> state.copy(
                yourInformation = information.copy(newState = ContactInformation.reduce(information.newState, msg.msg))
            )
            else -> state
        }.recalculateBookButton(),
        emptySet()
    )
    // Dismissing the screen reports the same output as the back button.
    Msg.OnScreenDismissed -> Upd(state, setOf(Effects.NotifyParent(Output.BackToPreviousScreen)))
}

/**
 * No customer: the contact form. A customer missing name, email or phone: the form filled with
 * what is known. Otherwise the customer's card; the saved payment cards load once.
 */
private fun customerResult(state: State, customer: Customer?): Upd<State, Msg, Deps> {
    // The current information is read so that a form already being filled keeps its typed values
    // when the customer result arrives again.
    val current = state.yourInformation
    val yourInformation = when {
        // A guest form already shown is reused. Only when none exists does an empty
        // ContactInformation.State start one.
        customer == null -> current as? YourInformation.New ?: YourInformation.New(ContactInformation.State())
        // An existing missing-info form keeps its edits and only swaps in the newer customer.
        // Otherwise a new form is seeded from the customer.
        customer.incomplete -> (current as? YourInformation.ExistedMissingInfo)?.copy(customer = customer)
            ?: YourInformation.ExistedMissingInfo(customer, ContactInformation.fromCustomer(customer))
        else -> YourInformation.Existed(customer)
    }
    // Cards load only for a known customer, only while none are held and no load is running. For
    // example, a second CustomerResult arriving while paymentCardsLoading is true starts no second
    // LoadPaymentCards.
    val loadCards = customer != null && state.paymentMethodsInfo.paymentCards.isEmpty() && !state.paymentMethodsInfo.paymentCardsLoading
    // loadCards is true only when customer is non-null, which the customer!! in the effect relies
    // on.
    return Upd(
        state.copy(
            yourInformation = yourInformation,
            paymentMethodsInfo = if (loadCards) state.paymentMethodsInfo.copy(paymentCardsLoading = true) else state.paymentMethodsInfo,
        ).recalculateBookButton(),
        if (loadCards) setOf(Effects.LoadPaymentCards(customer!!.id)) else emptySet()
    )
}

/**
 * The new-card row asks the parent for card entry; the selected row opens the payment method
 * sheet; another row becomes the selected one.
 */
private fun paymentMethodClicked(state: State, paymentMethodId: String): Upd<State, Msg, Deps> {
    // Read once, so the selected-row test and the list passed to the sheet describe the same
    // snapshot.
    val info = state.paymentMethodsInfo
    val methods = info.buildPaymentMethods()
    return when {
        // The new-card row's id is the enum name CREDIT_DEBIT_CARD. customerId is null for a
        // guest.
        paymentMethodId == BookingConfirm.Item.CREDIT_DEBIT_CARD.name -> Upd(state, setOf(Effects.NotifyParent(Output.CreateNewCreditCard(customerId(state)))))
        // Tapping the row that is already selected opens the sheet rather than reselecting. For
        // example, with card_1 selected, a tap on card_1 opens EditPaymentMethodFragment with the
        // full list and card_1 as the current choice. An id found in neither case is ignored.
        paymentMethodId == info.selectedPaymentMethod?.id -> Upd(
            state,
            setOf(openSheet(ScreenEffect("EditPaymentMethodFragment") { EditPaymentMethodFragment.newInstance(EditPaymentMethodArgs(methods, info.selectedPaymentMethod)) }))
        )
        else -> methods.find { it.id == paymentMethodId }
            ?.let { Upd(state.copy(paymentMethodsInfo = info.copy(selectedPaymentMethod = it)).recalculateBookButton(), emptySet()) }
            ?: Upd(state, emptySet())
    }
}

/**
 * Applies inputs that other screens send back to this one, such as customer updates, cart changes,
 * payment choices and new cards.
 */
private fun handleInput(state: State, input: Input): Upd<State, Msg, Deps> = when (input) {
    // Returning from booking processing leaves the fullscreen mode that paymentMethodCreation
    // turns on.
    Input.BackFromBookingProcessing -> Upd(state.copy(fullscreen = false), emptySet())
    is Input.CustomerUpdate -> {
        // Content is checked before error, so an Lce holding both is treated as a customer result.
        val customer = input.customerLce.content
        val error = input.customerLce.error
        when {
            customer != null -> customerResult(state.copy(childLoading = false), customer)
            // An error ends child loading and shows an alert. An Lce with neither content nor
            // error counts as still loading.
            error != null -> Upd(state.copy(childLoading = false).recalculateBookButton(), setOf(showError(error)))
            else -> Upd(state.copy(childLoading = true).recalculateBookButton(), emptySet())
        }
    }
    is Input.CartUpdated -> Upd(state.copy(bookingInfo = input.bookingInfo).recalculateBookButton(), emptySet())
    is Input.PaymentMethodSelected -> Upd(
        state.copy(paymentMethodsInfo = state.paymentMethodsInfo.copy(selectedPaymentMethod = input.paymentMethod)).recalculateBookButton(),
        emptySet()
    )
    // Card creation is forwarded to the parent with the customer id, or null for a guest.
    Input.CreateNewCreditCard -> Upd(state, setOf(Effects.NotifyParent(Output.CreateNewCreditCard(customerId(state)))))
    is Input.EditStripeCard -> Upd(
        state,
        setOf(
            NavigationEffects.NavigateTo(
                Screens.BookingV3.Confirm.cardEntry(CardEntryArgs(customerId(state), input.stripeCardMethod, shouldBookDirectly = false)),
                false
            ) { deps: Deps -> deps.router }
        )
    )
    is Input.PaymentMethodCreation -> paymentMethodCreation(state, input)
    is Input.ApplyPromoCode -> Upd(
        state.copy(
            childLoading = true,
            topRightAction = TopRightAction.Loading,
            bookingInfo = state.bookingInfo.copy(
                priceInformation = state.bookingInfo.priceInformation?.let { PriceInformation.withCurrentlyApplyingCode(it, input.promoCode) }
            ),
        ).recalculateBookButton(),
        setOf(Effects.ApplyCode(state, input.promoCode))
    )
}

/**
 * A card made to book at once goes straight to the parent; otherwise it joins the list as the
 * selected method once created (replacing the card it edits).
 */
private fun paymentMethodCreation(state: State, input: Input.PaymentMethodCreation): Upd<State, Msg, Deps> {
    // Booking directly needs complete customer info. When the form is incomplete, the new card
    // takes the normal path below and simply joins the list.
    val customerInfo = BookingConfirm.toCustomerInfo(state.yourInformation)
    if (input.shouldBookDirectly && customerInfo != null) {
        return Upd(
            state.copy(fullscreen = true),
            setOf(Effects.NotifyParent(Output.ConfirmationInProgressWithNewPaymentMethod(customerInfo, input.paymentMethodLce)))
        )
    }
    val info = state.paymentMethodsInfo
    // A created method wins over an error, and with neither the card is still being entered.
    val created = input.paymentMethodLce.content
    val error = input.paymentMethodLce.error
    return when {
        created != null -> {
            // The edited card is swapped for the new one. For example, editing A in [A, B] into A'
            // gives [B, A'] with A' selected. A created method that is not a StripeCard is still
            // selected but adds no Stripe card.
            val stripeCards = info.stripeCards.filter { it != input.stripeCardMethodToEdit } +
                listOfNotNull(created as? PaymentMethod.StripeCard)
            Upd(
                state.copy(paymentMethodsInfo = info.copy(cardInCreation = null, stripeCards = stripeCards, selectedPaymentMethod = created))
                    .recalculateBookButton(),
                emptySet()
            )
        }
        // A failed creation clears the in-progress card and shows the error. The else branch keeps
        // cardInfo as cardInCreation while creation runs.
        error != null -> Upd(state.copy(paymentMethodsInfo = info.copy(cardInCreation = null)).recalculateBookButton(), setOf(showError(error)))
        else -> Upd(state.copy(paymentMethodsInfo = info.copy(cardInCreation = input.cardInfo)).recalculateBookButton(), emptySet())
    }
}

/**
 * Google Pay asks Google first; any other method (or none, when nothing is to be paid) confirms
 * the booking with the parent.
 */
private fun bookClicked(state: State): Upd<State, Msg, Deps> {
    // A disabled button or an incomplete contact form makes the tap a no-op.
    if (!state.bookButtonEnabled) return Upd(state, emptySet())
    val customerInfo = BookingConfirm.toCustomerInfo(state.yourInformation) ?: return Upd(state, emptySet())
    // Google Pay only emits PayWithGoogle here. The booking is confirmed later, in the
    // GooglePayResult success branch, with the returned token.
    return when (val paymentMethod = state.paymentMethodsInfo.selectedPaymentMethod) {
        is PaymentMethod.GooglePay -> Upd(state, setOf(Effects.PayWithGoogle))
        null -> state.handleConfirmationSucceeded(Output.ConfirmationSucceeded(customerInfo, PaymentMethod.PayInPerson()))
        else -> state.handleConfirmationSucceeded(Output.ConfirmationSucceeded(customerInfo, paymentMethod))
    }
}

/**
 * Gives the id of whichever customer the information holds, using realCustomer while the modal
 * updates it. A guest (New) gets null.
 */
private fun customerId(state: State): String? = when (val information = state.yourInformation) {
    is YourInformation.Existed -> information.customer.id
    is YourInformation.ExistedMissingInfo -> information.customer.id
    is YourInformation.ExistedUpdatingInModal -> information.realCustomer.id
    else -> null
}

/**
 * Every sheet in this file opens through this helper, using the router from Deps.
 */
private fun openSheet(screen: ScreenEffect): Effekt<Deps, Msg> =
    NavigationEffects.NavigateTo(screen, false) { deps: Deps -> deps.router }

/**
 * Each error branch in this file raises its alert through this helper, so all of them use the same
 * alert effect.
 */
private fun showError(error: Throwable): Effekt<Deps, Msg> =
    AlertEffects.ShowError(error, BookingInfoResultBinding)
