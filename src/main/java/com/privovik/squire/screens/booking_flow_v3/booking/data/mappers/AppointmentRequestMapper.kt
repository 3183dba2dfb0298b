/*
 * Builds a waiting-list request from the current booking state. Contact fields come from whichever
 * CustomerInfo variant is present. Shop, barber, day and services come from the first appointment
 * order, and the tip amount in cents comes from the selected tip. The payment method decides the
 * token, the card id and the Google Pay, book-no-pay and reservation flags. Missing required
 * values raise NullPointerException.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data.mappers

import com.privovik.common.formatPhone
import com.privovik.squire.data.features.appointments.waiting_lists.api.AddToWaitingListRequest
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation

object AppointmentRequestMapper {

    fun createAddToWaitingListRequest(bookingInfo: BookingInfo): AddToWaitingListRequest {
        val customer = bookingInfo.customerInfo
        // Every contact field goes through extractContactField, so a null customerInfo makes all
        // four fields null instead of failing.
        val firstName = extractContactField(
            customer,
            { it.name.firstName },
            { it.firstName },
        )
        val lastName = extractContactField(
            customer,
            { it.name.lastName },
            { it.lastName },
        )
        // Phones of existing customers are passed through formatPhone, while typed-in phones are
        // sent as entered.
        val phone = extractContactField(
            customer,
            { it.phone?.formatPhone() },
            { it.phone },
        )
        val email = extractContactField(
            customer,
            { it.email },
            { it.email },
        )
        val order = bookingInfo.orderSelection
        val location = (order.shop ?: throw NullPointerException("shop must not be null")).id
        val selection = order.firstApptOrder
        val barberId = selection?.finalBarberInfo?.id
        // The cast throws unless a first order exists and its time is a waiting-list selection,
        // which lets selection be used as non-null below.
        val timeInfo = selection?.timeInfo as BookingOrderSelection.SelectedTimeInfo.WaitingList
        val requestedAt = timeInfo.day
        val tip = order.tipInfo?.selectedTip
        // Both tip kinds give their amount in cents; with no tip info or no selected tip the
        // amount is sent as null.
        val tipAmount = when (tip) {
            is Tip.Custom -> tip.amount.cents
            is Tip.Predefined -> tip.amount.cents
            null -> null
        }
        val services = (selection.services ?: throw NullPointerException("services must not be null")).map { it.id }
        val promoCode = order.promoCode
        val paymentMethod = bookingInfo.paymentMethod
        val useAppleGPay = paymentMethod is PaymentMethod.GooglePay
        // useAppleGPay above is simply false for null; after this check paymentMethod is
        // smart-cast to non-null for the exhaustive whens.
        if (paymentMethod == null) {
            throw NullPointerException("paymentMethod must not be null")
        }
        // A Stripe card sends its card token and Google Pay its required payment token. A saved
        // payment card sends none, and pay-in-person sends a token only with a Stripe card on
        // file. For example, PayInPerson with SquireCardOnFile gives token null and cardId from
        // the saved card.
        val stripeToken = when (paymentMethod) {
            is PaymentMethod.StripeCard -> paymentMethod.stripeCardToken
            is PaymentMethod.GooglePay -> paymentMethod.paymentToken
                ?: throw NullPointerException("paymentToken must not be null")
            is PaymentMethod.PaymentCard -> null
            is PaymentMethod.PayInPerson -> when (
                val card = paymentMethod.cardOnFile ?: throw NullPointerException("cardOnFile must not be null")
            ) {
                is PaymentMethod.PayInPerson.CardOnFile.SquireCardOnFile -> null
                is PaymentMethod.PayInPerson.CardOnFile.StripeCardOnFile -> card.paymentMethod.stripeCardToken
            }
        }
        // This mirrors the token choice: an id is set only for a saved payment card or a Squire
        // card on file, so no branch fills both the token and the id.
        val cardId = when (paymentMethod) {
            is PaymentMethod.StripeCard -> null
            is PaymentMethod.GooglePay -> null
            is PaymentMethod.PaymentCard -> paymentMethod.paymentCard.id
            is PaymentMethod.PayInPerson -> when (
                val card = paymentMethod.cardOnFile ?: throw NullPointerException("cardOnFile must not be null")
            ) {
                is PaymentMethod.PayInPerson.CardOnFile.SquireCardOnFile -> card.paymentMethod.paymentCard.id
                is PaymentMethod.PayInPerson.CardOnFile.StripeCardOnFile -> null
            }
        }
        val useSquireCardOnFile = paymentMethod is PaymentMethod.PayInPerson
        // Both flags need pay-in-person and differ only by reservation mode, so at most one is
        // true; every other payment method leaves both false.
        val reservationWithoutPayment = useSquireCardOnFile && order.getReservationMode() == ReservationMode.ReservationWithoutPaymentInfo
        val reservationWithPayment = useSquireCardOnFile && order.getReservationMode() == ReservationMode.ReservationWithPaymentInfo
        val deviceInfo = "Branded Android"
        return AddToWaitingListRequest(
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            email = email,
            shopId = location,
            barberId = barberId,
            day = requestedAt,
            tipAmount = tipAmount,
            serviceIds = services,
            promoCode = promoCode,
            isGooglePay = useAppleGPay,
            paymentToken = stripeToken,
            paymentCardId = cardId,
            isBookNoPay = reservationWithoutPayment,
            isReservation = reservationWithPayment,
            platform = deviceInfo,
        )
    }

    /**
     * Existing customers are read from the stored Customer, while edited or new customers are read
     * from the entered contact state; a null customer gives null.
     */
    fun extractContactField(
        customer: CustomerInfo?,
        fromCustomer: (Customer) -> String?,
        fromNewCustomer: (ContactInformation.State) -> String?,
    ) = when (customer) {
        null -> null
        is CustomerInfo.ExistingCustomer -> fromCustomer(customer.customer)
        is CustomerInfo.ExistingCustomerWithNewInfo -> fromNewCustomer(customer.newState)
        is CustomerInfo.NewCustomer -> fromNewCustomer(customer.contactInformation)
    }
}
