package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body completing an e-mail change with the code sent to the new address.
 */
@JsonClass(generateAdapter = true)
data class VerifyEmailChangeRequest(
    @Json(name = "code")
    val code: String,
    @Json(name = "email")
    val email: String
)
