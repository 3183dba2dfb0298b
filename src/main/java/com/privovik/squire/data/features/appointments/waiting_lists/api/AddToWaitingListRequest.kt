/*
 * Request body for adding a customer to a shop's waiting list, serialized by Moshi with each
 * property under the JSON key named in its @Json annotation.
 */
package com.privovik.squire.data.features.appointments.waiting_lists.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Non-null properties are required when parsing; isBookNoPay travels under the key bookNoPay, and
 * day needs a LocalDate adapter on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class AddToWaitingListRequest(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "shopId") val shopId: String,
    @Json(name = "barberId") val barberId: String?,
    @Json(name = "day") val day: LocalDate,
    @Json(name = "tipAmount") val tipAmount: Long?,
    @Json(name = "serviceIds") val serviceIds: List<String>,
    @Json(name = "promoCode") val promoCode: String?,
    @Json(name = "isGooglePay") val isGooglePay: Boolean,
    @Json(name = "paymentToken") val paymentToken: String?,
    @Json(name = "paymentCardId") val paymentCardId: String?,
    @Json(name = "bookNoPay") val isBookNoPay: Boolean,
    @Json(name = "isReservation") val isReservation: Boolean,
    @Json(name = "platform") val platform: String
)
