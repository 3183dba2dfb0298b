/*
 * Describes the JSON shape of an appointment sent by the server, and Moshi's generated adapters
 * read it into these Kotlin objects. The top-level class holds the schedule, the shop, barber and
 * customer, the booked services, the payment state and the costs. Nested classes mirror nested
 * JSON objects, and CostsResponse splits the cost into services, tips, promos, discounts, gift
 * card, taxes and fees. Every wire key is fixed by @Json, so some Kotlin names, such as
 * recurringPeriod and services, differ from their keys.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.common.data.payment.cards.PaymentCardResponse
import com.privovik.common.time.UtcDateTime
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.common.PhotoResponse
import com.privovik.squire.data.features.customers.api.CustomerResponse
import com.privovik.squire.data.features.shops.ShopResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.util.Currency

/**
 * The generated adapter throws JsonDataException when a non-null parameter without a default is
 * missing or null. When services or paidInShop is absent, the Kotlin default is used instead.
 * Duration, Currency and UtcDateTime have no built-in Moshi adapter, so the Moshi instance that
 * parses this must have adapters for them.
 */
@JsonClass(generateAdapter = true)
data class AppointmentResponse(
    @Json(name = "id") val id: String,
    @Json(name = "shop") val shop: ShopResponse,
    @Json(name = "shopId") val shopId: String,
    @Json(name = "dateTime") val dateTime: UtcDateTime,
    @Json(name = "endTime") val endTime: UtcDateTime,
    @Json(name = "isRecurring") val isRecurring: Boolean,
    @Json(name = "status") val status: Appointment.Status,
    @Json(name = "recurrEveryNumDays") val recurringPeriod: Int?,

    @Json(name = "barber") val barber: Barber?,
    @Json(name = "customer") val customer: CustomerResponse?,
    @Json(name = "appointment_service") val services: List<Service> = emptyList(),

    @Json(name = "duration") val duration: Duration,
    @Json(name = "confirmationCode") val confirmationCode: String,

    @Json(name = "paymentStatus") val paymentStatus: Appointment.PaymentStatus,
    @Json(name = "payment") val payment: Payment?,

    @Json(name = "totalCostNoDiscount") val totalCostNoDiscount: Long,
    @Json(name = "refundedAmount") val refundedAmount: Long,
    @Json(name = "maxRefundAmount") val maxRefundAmount: Long,
    @Json(name = "costs") val costs: CostsResponse,

    @Json(name = "platform") val platform: Platform,
    @Json(name = "currency") val currency: Currency?,
    @Json(name = "paidInShop") val paidInShop: Boolean = false,
) {
    @JsonClass(generateAdapter = false)
    enum class Platform {
        @Json(name = "Android") Android,
        @Json(name = "Branded Android") BrandedAndroid,
        @Json(name = "Flagship Android") FlagshipAndroid,
        Other,
    }

    /**
     * The photos field is nullable, so a null or absent key gives null rather than an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class Barber(
        @Json(name = "id") val id: String,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "photos") val photos: List<PhotoResponse>?,
    )

    /**
     * The cost, taxAmount and costWithoutTaxes fields are taken from the wire as they are. Nothing
     * here checks that they add up. The referenceId, desc and taxes fields may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Service(
        @Json(name = "id") val id: String,
        @Json(name = "referenceId") val referenceId: String?,
        @Json(name = "name") val name: String,
        @Json(name = "cost") val cost: Long,
        @Json(name = "taxAmount") val taxAmount: Long,
        @Json(name = "costWithoutTaxes") val costWithoutTaxes: Long,
        @Json(name = "duration") val duration: Duration,
        @Json(name = "desc") val desc: String?,
        @Json(name = "taxes") val taxes: List<ServiceTaxItem>?,
    ) {
        /**
         * Each item marks whether this tax is added on top of the service price.
         */
        @JsonClass(generateAdapter = true)
        data class ServiceTaxItem(
            @Json(name = "id") val id: String,
            @Json(name = "addToPrice") val addToPrice: Boolean,
        )
    }

    /**
     * The total field is read from the server and is not computed from the parts below. Among the
     * parts, only giftCard may be null.
     */
    @JsonClass(generateAdapter = true)
    data class CostsResponse(
        @Json(name = "total") val total: Long,
        @Json(name = "services") val services: Services,
        @Json(name = "tips") val tips: Tips,
        @Json(name = "promos") val promos: Promos,
        @Json(name = "discounts") val discounts: Discounts,
        @Json(name = "giftCard") val giftCard: GiftCard?,
        @Json(name = "taxes") val taxes: Taxes,
        @Json(name = "fees") val fees: Fees,
    ) {

        @JsonClass(generateAdapter = true)
        data class Services(
            @Json(name = "totalWithTaxes") val totalWithTaxes: Long,
            @Json(name = "totalWithoutTaxes") val totalWithoutTaxes: Long,
            @Json(name = "totalTaxes") val totalTaxes: Long,
        )

        @JsonClass(generateAdapter = true)
        data class Tips(
            @Json(name = "amount") val amount: Long,
        )

        @JsonClass(generateAdapter = true)
        data class Promos(
            @Json(name = "total") val total: Long,
        )

        /**
         * The breakdown list is non-null, unlike Taxes.breakdown. A missing or null breakdown
         * makes parsing fail.
         */
        @JsonClass(generateAdapter = true)
        data class Discounts(
            @Json(name = "total") val total: Long,
            @Json(name = "breakdown") val breakdown: List<DiscountBreakdownItem>,
        ) {

            @JsonClass(generateAdapter = true)
            data class DiscountBreakdownItem(
                @Json(name = "type") val type: Type,
                @Json(name = "amount") val amount: Long,
            ) {

                @JsonClass(generateAdapter = false)
                enum class Type {
                    @Json(name = "membership_discount") MEMBERSHIP_DISCOUNT,
                    UNKNOWN
                }
            }
        }

        @JsonClass(generateAdapter = true)
        data class GiftCard(
            @Json(name = "amount") val amount: Long,
        )

        /**
         * The breakdown field may be null. Each item carries only the addToPrice flag, not an
         * amount.
         */
        @JsonClass(generateAdapter = true)
        data class Taxes(
            @Json(name = "total") val total: Long,
            @Json(name = "breakdown") val breakdown: List<TaxBreakdownItem>?,
        ) {

            @JsonClass(generateAdapter = true)
            data class TaxBreakdownItem(
                @Json(name = "addToPrice") val addToPrice: Boolean,
            )
        }

        /**
         * Both breakdown and total are required, and Breakdown itself requires both of its fee
         * amounts.
         */
        @JsonClass(generateAdapter = true)
        data class Fees(
            @Json(name = "breakdown") val breakdown: Breakdown,
            @Json(name = "total") val total: Long,
        ) {

            @JsonClass(generateAdapter = true)
            data class Breakdown(
                @Json(name = "customerBookingFee") val customerBookingFee: Long,
                @Json(name = "waitingListFee") val waitingListFee: Long,
            )
        }
    }

    /**
     * The paymentTypes field is required. When brand is absent it becomes null, and when
     * successful is absent it becomes false. The last4 field is kept as a nullable string.
     */
    @JsonClass(generateAdapter = true)
    data class Payment(
        @Json(name = "paymentTypes")
        val paymentTypes: List<Appointment.PaymentType>,
        @Json(name = "last4")
        val last4: String?,
        @Json(name = "brand")
        val brand: PaymentCardResponse.Details.Brand? = null,
        @Json(name = "successful")
        val successful: Boolean = false,
    )
}
