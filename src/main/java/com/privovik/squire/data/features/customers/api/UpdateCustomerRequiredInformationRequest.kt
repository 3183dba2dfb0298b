package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for the information a customer must complete: name, and e-mail or phone where given.
 */
@JsonClass(generateAdapter = true)
data class UpdateCustomerRequiredInformationRequest(
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "phone")
    val phone: String?
)
