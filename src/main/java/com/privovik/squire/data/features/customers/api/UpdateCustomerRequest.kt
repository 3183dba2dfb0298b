package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for renaming a customer.
 */
@JsonClass(generateAdapter = true)
data class UpdateCustomerRequest(
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?
)
