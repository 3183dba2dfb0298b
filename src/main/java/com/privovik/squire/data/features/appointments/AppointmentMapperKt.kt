/*
 * Converts appointment API responses into the booked-appointment domain model. toBarber keeps the
 * barber's id, a Name built from the first and last names, and only the first photo, or null when
 * there are no photos. toBooked maps the shop, barber, customer and services, then rebuilds the
 * whole cost tree. Each amount is wrapped in Money with the response currency, falling back to the
 * shop's currency when that is null. toBooked also derives a partially refunded status and moves
 * the start and end times into the shop's time zone.
 */
package com.privovik.squire.data.features.appointments

import com.privovik.common.Money
import com.privovik.common.data.payment.cards.toPaymentCardBrand
import com.privovik.common.time.ShopDateTime
import com.privovik.squire.data.features.appointments.api.AppointmentResponse
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.shops.toShop
import kotlin.math.abs

/**
 * Mapper
 */

fun AppointmentResponse.Barber.toBarber() =
    Appointment.Barber(
        id,
        Name(
            firstName, lastName
        ),
        photos?.firstOrNull()?.toPhoto()
    )

// Maps an appointment API response to a booked appointment; amounts fall back to the shop currency
fun AppointmentResponse.toBooked(): Appointment.Booked {
    // The raw shop response is captured before the local `shop` below shadows the property. Later
    // `shopResponse.currency` lookups depend on this, because `shop` then means the mapped Shop.
    val shopResponse = shop
    val shop = shopResponse.toShop()
    // The shop's zone is used for dateTime and endTime. withZoneSameInstant keeps the same instant
    // and changes only the zone it is shown in.
    val zoneId = shopResponse.zoneId
    // If refundedAmount is above 0 and maxRefundAmount is nonzero, paymentStatus becomes
    // PartiallyRefunded. For example, refunded 1000 with 500 still refundable gives
    // PartiallyRefunded, while a remainder of 0 keeps the reported status.
    return Appointment.Booked(
        id = id,
        shopId = shopId,
        shop = shop,
        barber = barber?.toBarber(),
        customer = customer?.toCustomer(),
        services = services.map { service ->

            val currency = currency ?: shopResponse.currency

            // taxAddToPrice comes only from the service's first tax entry and defaults to false
            // when there are no taxes. cost and costWithoutTaxes share the same currency.
            Appointment.Service(
                id = service.id,
                referenceId = service.referenceId,
                name = service.name,
                cost = Money(currency, service.cost),
                costWithoutTaxes = Money(currency, service.costWithoutTaxes),
                taxAddToPrice = service.taxes?.firstOrNull()?.addToPrice ?: false,
                duration = service.duration,
                description = service.desc
            )
        },
        duration = duration,
        totalCostNoDiscountNoTip = Money(currency ?: shopResponse.currency, totalCostNoDiscount),
        costs = costs.run {
            // valueWithoutGiftCard is the absolute difference between total and the gift card
            // amount, or 0 when there is no gift card. A total of 5000 with a 2000 gift card gives
            // 3000, and a 6000 gift card gives 1000.
            Appointment.Costs(
                total = Appointment.Costs.Total(
                    value = Money(currency ?: shopResponse.currency, total),
                    valueWithoutGiftCard = Money(
                        currency ?: shopResponse.currency,
                        abs(total - (giftCard?.amount ?: 0L))
                    )
                ),
                refund = Appointment.Costs.Refund(
                    value = Money(currency ?: shopResponse.currency, refundedAmount),
                    remainder = Money(currency ?: shopResponse.currency, maxRefundAmount)
                ),
                services = services.run {
                    // The three service totals are copied as given and are not checked against
                    // each other.
                    Appointment.Costs.Services(
                        totalWithTaxes = Money(currency ?: shopResponse.currency, totalWithTaxes),
                        totalWithoutTaxes = Money(currency ?: shopResponse.currency, totalWithoutTaxes),
                        totalTaxes = Money(currency ?: shopResponse.currency, totalTaxes)
                    )
                },
                tips = tips.run { Appointment.Costs.Tips(Money(currency ?: shopResponse.currency, amount)) },
                promos = promos.run {
                    // Promos are reduced to one total amount, with no breakdown.
                    Appointment.Costs.Promos(
                        Money(
                            currency ?: shopResponse.currency,
                            promos.total
                        )
                    )
                },
                discounts = discounts.run {
                    // Breakdown items are summed by type, and only MEMBERSHIP_DISCOUNT and UNKNOWN
                    // items are counted. Two membership items of 300 and 200 give 500, and a type
                    // with no items gives 0.
                    Appointment.Costs.Discounts(
                        Money(
                            currency ?: shopResponse.currency,
                            total
                        ), breakdown = Appointment.Costs.Discounts.Breakdown(
                            membershipDiscount = Money(
                                currency ?: shopResponse.currency,
                                breakdown.filter { it.type == AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type.MEMBERSHIP_DISCOUNT }
                                    .sumOf { it.amount }
                            ),
                            unknownDiscount = Money(
                                currency ?: shopResponse.currency,
                                breakdown.filter { it.type == AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type.UNKNOWN }
                                    .sumOf { it.amount }
                            )
                        )
                    )
                },
                giftCard = giftCard?.run {
                    // Stays null when the response has no gift card.
                    Appointment.Costs.GiftCard(
                        Money(
                            currency ?: shopResponse.currency,
                            amount
                        )
                    )
                },
                taxes = taxes.run {
                    // A null tax breakdown stays null rather than becoming an empty list.
                    Appointment.Costs.Taxes(
                        Money(currency ?: shopResponse.currency, total),
                        breakdown = breakdown?.map {
                            // Each breakdown item keeps only its addToPrice flag.
                            Appointment.Costs.Taxes.TaxBreakdownItem(addToPrice = it.addToPrice)
                        }
                    )
                },
                fees = fees.run {
                    // Only the customer booking fee is carried into the fee breakdown, next to the
                    // fee total.
                    Appointment.Costs.Fees(
                        breakdown = Appointment.Costs.Fees.Breakdown(
                            Money(
                                currency ?: shopResponse.currency, breakdown.customerBookingFee
                            )
                        ),
                        total = Money(currency ?: shopResponse.currency, total)
                    )
                }
            )
        },
        paymentStatus = if (paymentStatus != Appointment.PaymentStatus.PartiallyRefunded && (refundedAmount > 0L && maxRefundAmount != 0L))
            Appointment.PaymentStatus.PartiallyRefunded
        else paymentStatus,
        payment = payment?.run {
            // A missing payment stays null, and the card brand is converted only when present.
            Appointment.Payment(
                paymentTypes = paymentTypes,
                last4 = last4,
                brand = brand?.toPaymentCardBrand(),
                successful = successful
            )
        },
        dateTime = ShopDateTime(
            dateTime.zonedDateTime.withZoneSameInstant(zoneId)
        ),
        endTime = ShopDateTime(
            endTime.zonedDateTime.withZoneSameInstant(zoneId)
        ),
        isRecurring = isRecurring,
        status = status,
        recurringPeriod = recurringPeriod,
        confirmationCode = confirmationCode,
        platform = platform,
        paidInShop = paidInShop
    )
}
