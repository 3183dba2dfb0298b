package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for a saved card; isDefault makes it the customer's default card.
 */
@JsonClass(generateAdapter = true)
data class PaymentCardUpdateRequest(
    @Json(name = "isDefault")
    val isDefault: Boolean
)
