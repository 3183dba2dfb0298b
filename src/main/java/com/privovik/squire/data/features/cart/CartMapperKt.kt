/*
 * Turns booking-flow state into cart checkout and cart API requests, and turns cart API responses
 * back into CartInfo. toCartRequest builds tips, appointments and at most one payment from
 * BookingInfo, and leaves payment details to toPaymentRequest. For pay-in-person, toPaymentRequest
 * uses the card on file. toCartCheckoutRequest sends the customer details and the same two
 * reservation flags, both taken from the payment method and reservation mode. toCartInfoResult
 * converts a successful response into CartInfo with its price breakdown and passes a failure
 * through unchanged.
 */
package com.privovik.squire.data.features.cart

import com.privovik.common.Money
import com.privovik.common.formatPhone
import com.privovik.common.time.UtcDateTime
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.data.features.cart.api.CartCheckoutRequest
import com.privovik.squire.data.features.cart.api.CartRequest
import com.privovik.squire.data.features.cart.api.CartResponse
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import java.time.ZoneId
import java.util.Currency

/**
 * A null customerInfo gives a null customer. Any other subtype except ExistingCustomer and
 * NewCustomer throws IllegalArgumentException. A missing first name, last name, email or phone
 * throws NullPointerException.
 */
fun BookingInfo.toCartCheckoutRequest(customerId: String?): CartCheckoutRequest {
    val customer = when (val info = customerInfo) {
        null -> null

        is CustomerInfo.ExistingCustomer -> {
            val existing = info.customer
            val name = existing.name
            val firstName = name.firstName ?: throw NullPointerException("firstName must not be null")
            val lastName = name.lastName ?: throw NullPointerException("lastName must not be null")
            val email = existing.email ?: throw NullPointerException("email must not be null")
            val phone = existing.phone ?: throw NullPointerException("phone must not be null")
            CartCheckoutRequest.Customer(firstName, lastName, phone.formatPhone(), email)
        }

        is CustomerInfo.NewCustomer -> {
            val state = info.contactInformation
            val firstName = state.firstName ?: throw NullPointerException("firstName must not be null")
            val lastName = state.lastName ?: throw NullPointerException("lastName must not be null")
            val email = state.email ?: throw NullPointerException("email must not be null")
            val phone = state.phone ?: throw NullPointerException("phone must not be null")
            // Only the existing customer's phone goes through formatPhone; a new customer's phone
            // is sent as entered.
            CartCheckoutRequest.Customer(firstName, lastName, phone, email)
        }

        else -> throw IllegalArgumentException("Incorrect customer state to do a cart checkout")
    }

    // Both flags are false unless paying in person, and at most one can be true.
    // ReservationWithPaymentInfo sets requestBookingNoPay, and ReservationWithoutPaymentInfo sets
    // billAtPickup; toCartRequest repeats this rule.
    val payInPerson = paymentMethod is PaymentMethod.PayInPerson
    val requestBookingNoPay =
        payInPerson && orderSelection.getReservationMode() == ReservationMode.ReservationWithPaymentInfo
    val billAtPickup =
        payInPerson && orderSelection.getReservationMode() == ReservationMode.ReservationWithoutPaymentInfo
    return CartCheckoutRequest(customerId, customer, requestBookingNoPay, billAtPickup)
}

fun BookingInfo.toCartRequest(customerId: String?, includePayment: Boolean): CartRequest {
    // Precondition: apptsInfo must be set, otherwise the !! throws NullPointerException.
    val apptsInfo = orderSelection.apptsInfo!!
    // Orders without a selected tip add no entry, so this list can be shorter than the
    // appointments list. Only predefined tips carry a percentage.
    val tips = apptsInfo.apptsOrders.mapNotNull { order ->
        val tip = order.activeTipInfo?.selectedTip ?: return@mapNotNull null
        val barberId = order.effectiveBarberInfo?.id

        return@mapNotNull when (tip) {
            is Tip.Custom -> CartRequest.TipRequest(
                barberId = barberId,
                amount = tip.amount.cents
            )

            is Tip.Predefined -> CartRequest.TipRequest(
                barberId = barberId,
                amount = tip.amount.cents,
                tipPercentage = tip.percentage
            )
        }
    }

    val appointmentRequests = apptsInfo.apptsOrders.map { appointment ->
        val barberId = appointment.effectiveBarberInfo?.id
        val useAnyAvailable =
            appointment.effectiveBarberInfo is SelectedBarberInfo.AnyBarber

        // Only a concrete time slot is sent, converted to UTC
        val timeInfo = (appointment.timeInfo as? BookingOrderSelection.SelectedTimeInfo.TimeSlot)?.time?.let { time ->
            val utc = UtcDateTime(
                time
                    .toInstant()
                    .atZone(ZoneId.of("UTC"))
            )
            utc
        }

        // Stays null when the appointment has no services list, rather than becoming an empty
        // list.
        val services = appointment.services?.map { service ->
            CartRequest.ServiceIdRequest(service.id)
        }

        CartRequest.AppointmentRequest(
            customerId = customerId,
            barberId = barberId,
            bookedWithAnyBarber = useAnyAvailable,
            dateTime = timeInfo,
            services = services
        )
    }

    // Negative or missing amounts become zero: a null amount or -250 cents both give 0.
    val total = (priceInformation?.amountLeftForPayment?.cents ?: 0L).coerceAtLeast(0)
    // payments is null when includePayment is false, when there is no payment method, or when
    // toPaymentRequest returns null; otherwise it holds one entry for the full total.
    val payment = if (includePayment) {
        paymentMethod?.toPaymentRequest(total)?.let { listOf(it) }
    } else null

    val payInPerson = paymentMethod is PaymentMethod.PayInPerson
    // Promo code and gift card are dropped when paying in person.
    val promoCode = orderSelection.promoCode.takeUnless { payInPerson }
    val giftCard = orderSelection.giftCard.takeUnless { payInPerson }
    val requestBookingNoPay =
        payInPerson && orderSelection.getReservationMode() == ReservationMode.ReservationWithPaymentInfo
    val billAtPickup =
        payInPerson && orderSelection.getReservationMode() == ReservationMode.ReservationWithoutPaymentInfo
    return CartRequest(
        tips = tips,
        appointments = appointmentRequests,
        promoCode = promoCode,
        giftCard = giftCard,
        payments = payment,
        platform = "Branded Android",
        isReservation = requestBookingNoPay,
        isBookNoPay = billAtPickup
    )
}

/**
 * Returns null for Google Pay without a token and for pay-in-person without a card on file. For
 * pay-in-person, the card on file's own payment method is converted with the same amount.
 */
fun PaymentMethod.toPaymentRequest(amount: Long): CartRequest.PaymentRequest? = when (this) {
    is PaymentMethod.StripeCard -> CartRequest.PaymentRequest(
        amount = amount,
        paymentToken = stripeCardToken
    )

    is PaymentMethod.PaymentCard -> CartRequest.PaymentRequest(
        amount = amount,
        paymentCardId = this.id
    )

    is PaymentMethod.GooglePay -> paymentToken?.let {
        CartRequest.PaymentRequest(
            amount = amount,
            paymentToken = it,
            isGooglePay = true
        )
    }

    is PaymentMethod.PayInPerson -> {
        when (val cardOnFile = cardOnFile) {
            is PaymentMethod.PayInPerson.CardOnFile.SquireCardOnFile -> cardOnFile.paymentMethod.toPaymentRequest(
                amount
            )

            is PaymentMethod.PayInPerson.CardOnFile.StripeCardOnFile -> cardOnFile.paymentMethod.toPaymentRequest(
                amount
            )

            null -> null
        }
    }
}

/**
 * Exceptions thrown while mapping, from require or toPredefinedTip, escape this function instead
 * of becoming a Failure.
 */
fun Try<CartResponse>.toCartInfoResult(shop: Shop, ignoreBreakdownPrice: Boolean): Try<CartInfo> = when (this) {
    is Try.Success -> {
        val cartResponse = value
        // Only the first promo adjustment is used, for both its amount and its code. All
        // membership discount adjustments are summed, and a zero sum becomes null so no membership
        // discount is shown.
        val promoAdjustments = cartResponse.adjustments.firstOrNull { it.type == CartResponse.Adjustment.Type.PROMO }

        val membershipDiscount = cartResponse.adjustments.filter { it.type == CartResponse.Adjustment.Type.MEMBERSHIP_DISCOUNT }
            .sumOf { it.amount }
            .let { if (it != 0L) it else null }

        // Only the first gift card payment counts toward giftCardAmount and the returned gift card
        // code.
        val giftCardTransaction = cartResponse.payments.firstOrNull { it.type == CartResponse.Payment.Type.GIFT_CARD }

        val breakdown = cartResponse.breakdown

        // When the breakdown price is ignored, totals count the waiting list fee instead of the booking fee
        val fee = breakdown.customerBookingFee
        val waitingListFee = if (ignoreBreakdownPrice) breakdown.waitingListFee else 0
        // Example: totalFee 300, waitingListFee 100, customerBookingFee 200. When the breakdown
        // price is ignored, the total is 300 + 100 - 200 = 200; otherwise it is 300 and the
        // reported waiting list fee is 0. bookingFee reports 200 in both cases.
        val totalFeeAmount = if (ignoreBreakdownPrice) breakdown.totalFee + waitingListFee - fee else breakdown.totalFee
        val outstandingChargeAmount = if (ignoreBreakdownPrice) breakdown.outstandingChargeAmount + waitingListFee - fee else breakdown.outstandingChargeAmount

        // Amounts here use shop.currency, while per-order amounts below use the response's own
        // currency. currentlyApplyingCode is always null from this mapper. Tips sum every item's
        // tipAmount, with null counted as 0.
        val priceInformation = PriceInformation(
            currentlyApplyingCode = null,
            promoCodeAmount = promoAdjustments?.let { Money(shop.currency, it.amount) },
            giftCardAmount = giftCardTransaction?.let { Money(shop.currency, it.amount) },
            membershipDiscountAmount = membershipDiscount?.let { Money(shop.currency, it) },
            tipsAmount = Money(shop.currency, cartResponse.items.sumOf { it.tipAmount ?: 0L }),
            taxesAmount = Money(shop.currency, cartResponse.taxAmount),
            taxesAndFees = Money(shop.currency, (cartResponse.taxAmount + totalFeeAmount)),
            bookingFee = Money(shop.currency, fee),
            waitingListFee = Money(shop.currency, waitingListFee),
            amountLeftForPayment = Money(shop.currency, breakdown.amountLeftForPayment),
            outstandingChargeAmount = Money(shop.currency, outstandingChargeAmount),
            feesAmount = Money(shop.currency, totalFeeAmount),
            breakdownPrice = Money(shop.currency, breakdown.breakdownPrice),
            rangeDisplayPrice = Service.RangeOfServices.CostRange(
                min = Money(shop.currency, breakdown.rangeDisplayPrice.min),
                max = Money(shop.currency, breakdown.rangeDisplayPrice.max),
            ),
        )
        val currency = cartResponse.currency

        val orders = cartResponse.items
            .map { item ->
                val barber = item.barber?.let {
                    // The three positional arguments fill Barber parameters with empty or null
                    // values. requiresPasscode is always false, and missing optional flags default
                    // to false.
                    Barber(
                        id = it.id,
                        order = it.order,
                        name = Name(it.firstName, it.lastName),
                        photo = it.photos.firstOrNull()?.toPhoto(),
                        emptyList(),
                        null,
                        null,
                        requiresPasscode = false,
                        allowMultipleServices = it.allowMultipleServices ?: false,
                        advanceCancelMinutes = it.advanceCancelMinutes,
                        advanceBookDays = it.advanceBookDays,
                        tipEnabled = it.tipEnabled == true,
                        canCustomerCancel = it.canCustomerCancel == true,
                        bookNoPay = it.bookNoPay ?: false
                    )
                }
                val predefinedTips = item.availableTips?.map { tip ->
                    tip.toPredefinedTip(currency)
                }
                val selectedTip = item.defaultTip?.let { tip ->
                    tip.toPredefinedTip(currency)
                }
                // A zero tip amount is treated the same as no selected tip.
                val tipAmount =
                    item.tipAmount?.takeIf { it != 0L }?.let { amount -> Money(currency, amount) }
                // Only sub-items of type "service" become order services. A service without a
                // referenceId fails require with IllegalArgumentException.
                val services = item.subItems.filter { it.type == "service" }.map { service ->
                    require(service.type == "service")
                    val serviceId = service.referenceId
                    require(serviceId != null)

                    CartInfo.OrderInfo.OrderService(
                        id = service.id,
                        referenceId = serviceId,
                        name = service.name,
                        rangeDisplayPrice = Service.RangeOfServices.CostRange(
                            min = Money(currency, service.rangeDisplayPrice.min),
                            max = Money(currency, service.rangeDisplayPrice.max),
                        ),
                    )
                }
                CartInfo.OrderInfo(
                    barber = barber,
                    predefinedTips = predefinedTips,
                    defaultTip = selectedTip,
                    selectedTipAmount = tipAmount,
                    services = services
                )
            }

        // The promo code comes from the promo adjustment's name, and the gift card comes from the
        // gift card payment's code.
        Try.Success(
            CartInfo(
                cartId = cartResponse.id,
                ordersInfo = orders,
                priceInformation = priceInformation,
                promoCode = promoAdjustments?.name,
                giftCard = giftCardTransaction?.giftCard?.code
            )
        )
    }

    is Try.Failure -> Try.Failure(error)
}

/**
 * A missing percentage throws NullPointerException, and any present value is converted with toInt.
 * This runs for both available tips and the default tip.
 */
private fun CartResponse.Tip.toPredefinedTip(currency: Currency) =
    Tip.Predefined(
        percentage = (this.percentage ?: throw NullPointerException("percentage must not be null")).toInt(),
        amount = Money(currency, this.amount)
    )
