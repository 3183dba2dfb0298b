/*
 * Holds the JSON input for a promo code check: barber, shop, code and service ids are required,
 * while the customer id and time may be null.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.common.time.UtcDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePromoCodeRequest(
    @Json(name = "customerId")
    val customerId: String?,
    @Json(name = "barberId")
    val barberId: String,
    @Json(name = "shopId")
    val shopId: String,
    @Json(name = "dateTime")
    val dateTime: UtcDateTime?,
    @Json(name = "promoCode")
    val promoCode: String,
    @Json(name = "services")
    val services: List<ServiceIdRequest>,
) {
    /**
     * Each service is written as an object whose only key is "id", mapped to serviceId.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceIdRequest(
        @Json(name = "id") val serviceId: String,
    )
}
