/*
 * Checkout request body holding a customerId and a nested customer record, each nullable, plus two
 * booleans that must always be present.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartCheckoutRequest(
    @Json(name = "customerId")
    val customerId: String?,
    @Json(name = "customer")
    val customer: Customer?,
    @Json(name = "isReservation")
    val isReservation: Boolean,
    @Json(name = "isBookNoPay")
    val isBookNoPay: Boolean
) {
    /**
     * All four contact fields are non-null, so a Customer cannot be built without every one of
     * them.
     */
    @JsonClass(generateAdapter = true)
    data class Customer(
        @Json(name = "firstName")
        val firstName: String,
        @Json(name = "lastName")
        val lastName: String,
        @Json(name = "phone")
        val phone: String,
        @Json(name = "email")
        val email: String
    )
}
