/*
 * Request body holding the new email address, sent under the JSON key "email".
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeEmailWithVerificationRequest(
    @Json(name = "email")
    val newEmail: String
)
