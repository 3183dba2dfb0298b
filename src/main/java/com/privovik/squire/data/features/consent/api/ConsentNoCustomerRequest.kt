/*
 * Request body for sending contact details without a customer id; each of the four fields is
 * optional and stays null when omitted.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentNoCustomerRequest(
        @Json(name = "firstName") val firstName: String? = null,
        @Json(name = "lastName") val lastName: String? = null,
        @Json(name = "phone") val phone: String? = null,
        @Json(name = "email") val email: String? = null
)
