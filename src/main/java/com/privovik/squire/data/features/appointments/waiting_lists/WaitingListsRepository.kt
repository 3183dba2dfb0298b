/*
 * Calls the waiting-list API to add a customer and turns a successful response into an
 * Appointment.WaitingList domain object. The single method unwraps the Try returned by
 * WaitingListsV3Api. It then converts the shop, barber, customer and each service. It builds a
 * full Appointment.Costs breakdown from the per-service amounts and the tip, all in the shop's
 * currency. A failure is passed straight through with the same error, so the caller gets either a
 * mapped waiting-list entry or the API's error.
 */
package com.privovik.squire.data.features.appointments.waiting_lists

import com.privovik.common.Money
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.toBarber
import com.privovik.squire.data.features.appointments.waiting_lists.api.AddToWaitingListRequest
import com.privovik.squire.data.features.appointments.waiting_lists.api.WaitingListAppointmentResponse
import com.privovik.squire.data.features.appointments.waiting_lists.api.WaitingListsV3Api
import com.privovik.squire.data.features.shops.toShop
import javax.inject.Inject

class WaitingListsRepository
@Inject
constructor(
    val api: WaitingListsV3Api,
) {
    // Suspends for the API call and returns Try.Success with the mapped entry only when that call
    // succeeded; the request goes to the API exactly as given, with no caching or retry here.
    suspend fun addToWaitingList(request: AddToWaitingListRequest): Try<Appointment.WaitingList> {
        val response = api.addToWaitingList(request)
        return when (response) {
            is Try.Success -> {
                val body = response.value
                val services = body.services
                // This sum of each service's own costWithTaxes is used only for servicesCost; the
                // totals inside costs are built separately from costWithoutTaxes plus taxAmount.
                val costWithTaxes = services.sumOf { it.costWithTaxes }

                val id = body.id
                val shop = body.shop.toShop()
                val shopId = body.shopId
                // Customer and barber stay null when the response has none, while shop is
                // converted unconditionally.
                val customer = body.customer?.toCustomer()
                val barber = body.barber?.toBarber()
                // Every Money built below uses this one shop currency, per-service prices
                // included, and nothing here converts between currencies.
                val currency = body.shop.currency
                val parsedServices = services.map {
                    Appointment.Service(
                        id = it.id,
                        referenceId = it.referenceId,
                        name = it.name,
                        cost = Money(currency, it.cost),
                        costWithoutTaxes = Money(currency, it.costWithoutTaxes),
                        taxAddToPrice = when {
                            // Only the first tax entry decides this flag; null or empty taxes, or
                            // a first entry whose addToPrice is not true, give false.
                            it.taxes?.firstOrNull()?.addToPrice == true -> true
                            else -> false
                        },
                        duration = it.duration,
                        description = it.desc
                    )
                }
                val duration = body.duration
                val servicesCost = Money(currency, costWithTaxes)
                val day = body.day
                // Costs come only from the services and the tip: refund, promos, discounts and
                // fees are zero and giftCard is null, so total and valueWithoutGiftCard are equal.
                // For example, services with costWithoutTaxes 1000 and 2000, taxAmount 100 and
                // 200, and tipAmount 300 give services totalWithTaxes 3300, totalWithoutTaxes
                // 3000, totalTaxes 300, and a total of 3000 + 300 + 0 + 300 = 3600.
                val costs = Appointment.Costs(
                    total = Appointment.Costs.Total(
                        value = Money(
                            currency = currency,
                            cents = services.sumOf { it.costWithoutTaxes } + services.sumOf { it.taxAmount } + 0L + body.tipAmount
                        ),
                        valueWithoutGiftCard = Money(
                            currency = currency,
                            cents = services.sumOf { it.costWithoutTaxes } + services.sumOf { it.taxAmount } + 0L + body.tipAmount
                        )
                    ),
                    refund = Appointment.Costs.Refund(
                        value = Money(
                            currency = currency,
                            cents = 0
                        ),
                        remainder = Money(
                            currency = currency,
                            cents = 0
                        )
                    ),
                    services = Appointment.Costs.Services(
                        totalWithTaxes = Money(
                            currency,
                            cents = services.sumOf { it.costWithoutTaxes } + services.sumOf { it.taxAmount }
                        ),
                        totalWithoutTaxes = Money(
                            currency,
                            cents = services.sumOf { it.costWithoutTaxes }
                        ),
                        totalTaxes = Money(
                            currency,
                            cents = services.sumOf { it.taxAmount })
                    ),
                    tips = Appointment.Costs.Tips(
                        amount = Money(currency, body.tipAmount)
                    ),
                    promos = Appointment.Costs.Promos(
                        total = Money(currency, cents = 0),
                    ),
                    discounts = Appointment.Costs.Discounts(
                        total = Money(currency, 0),
                        breakdown = Appointment.Costs.Discounts.Breakdown(
                            membershipDiscount = Money(currency, 0),
                            unknownDiscount = Money(currency, 0)
                        )
                    ),
                    giftCard = null,
                    taxes = Appointment.Costs.Taxes(
                        total = Money(currency, services.sumOf { it.taxAmount }),
                        breakdown = services.flatMap {
                            // Services with null taxes add nothing here; distinct then drops tax
                            // entries that compare equal across all services before they are
                            // mapped.
                            it.taxes ?: emptyList()
                        }.distinct().map {
                            // Each breakdown item keeps only the addToPrice flag of its tax entry.
                            Appointment.Costs.Taxes.TaxBreakdownItem(addToPrice = it.addToPrice)
                        }
                    ),
                    fees = Appointment.Costs.Fees(
                        breakdown = Appointment.Costs.Fees.Breakdown(
                            customerBookingFee = Money(currency, cents = 0)
                        ),
                        total = Money(currency, 0)
                    )
                )
                val waitingListPosition = body.waitingListPosition

                // The arguments are positional, so their order must follow the
                // Appointment.WaitingList constructor; swapping two values of the same type would
                // still compile.
                Try.Success(
                    value = Appointment.WaitingList(
                        id,
                        shopId,
                        shop,
                        barber,
                        customer,
                        parsedServices,
                        duration,
                        servicesCost,
                        costs,
                        day,
                        waitingListPosition
                    )
                )
            }
            is Try.Failure -> Try.Failure(response.error)
        }

    }
}
