/*
 * Checkout result: a required id and a required, possibly empty list of items, each with its own
 * id and an optional referenceId.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartCheckoutResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "items")
    val items: List<Item>
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id")
        val id: String,
        @Json(name = "referenceId")
        val referenceId: String?
    )
}
