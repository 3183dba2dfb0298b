/*
 * Request body for adding a card: the card token under "token" and whether the card becomes the
 * default.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPaymentCardRequest(
    @Json(name = "token")
    val cardToken: String,
    @Json(name = "isDefault")
    val isDefault: Boolean
)
