package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body completing a phone change with the code sent to the new number.
 */
@JsonClass(generateAdapter = true)
data class VerifyPhoneChangeRequest(
    @Json(name = "code")
    val code: String,
    @Json(name = "phone")
    val phone: String
)
