/*
 * Describes the JSON body of a cart request as Moshi data classes: the outer object carries tips,
 * appointments, promo and gift card codes, payments, a platform string and two flags, and nested
 * classes shape each tip, appointment, service reference and payment. Several Kotlin names differ
 * from their JSON keys, such as appointments written as new_appointments and giftCard as
 * giftCardCode.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.common.time.UtcDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up an adapter class by name instead of using reflection,
 * which for this class is CartRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class CartRequest(
    // Tips
    @Json(name = "tips")
    val tips: List<TipRequest>?,

    // Appointments
    @Json(name = "new_appointments")
    val appointments: List<AppointmentRequest>,

    // Promo code
    @Json(name = "promoCode")
    val promoCode: String?,

    // Gift card code
    @Json(name = "giftCardCode")
    val giftCard: String?,

    // Payment
    @Json(name = "payments")
    val payments: List<PaymentRequest>?,

    @Json(name = "platform")
    val platform: String,
    @Json(name = "isReservation")
    val isReservation: Boolean,
    @Json(name = "isBookNoPay")
    val isBookNoPay: Boolean,
) {
    @JsonClass(generateAdapter = true)
    data class TipRequest(
        @Json(name = "barberId")
        val barberId: String?,
        @Json(name = "amount")
        val amount: Long? = null,
        @Json(name = "tipPercentage")
        val tipPercentage: Int? = null,
    )

    @JsonClass(generateAdapter = true)
    data class AppointmentRequest(
        @Json(name = "customerId")
        val customerId: String?,

        @Json(name = "barberId")
        val barberId: String?,

        @Json(name = "bookedWithAnyBarber")
        val bookedWithAnyBarber: Boolean,

        @Json(name = "dateTime")
        val dateTime: UtcDateTime?,

        @Json(name = "services")
        val services: List<ServiceIdRequest>?
    )

    /**
     * The Kotlin name serviceId is written and read under the key id.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceIdRequest(
        @Json(name = "id")
        val serviceId: String,
    )

    /**
     * A payment built in Kotlin with only an amount has type card, no token, no card id and
     * isGooglePay false.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentRequest(
        @Json(name = "type")
        val type: String = "card",

        @Json(name = "amount")
        val amount: Long,

        @Json(name = "paymentToken")
        val paymentToken: String? = null,

        @Json(name = "paymentCardId")
        val paymentCardId: String? = null,

        @Json(name = "isGooglePay")
        val isGooglePay: Boolean = false,
    )
}
