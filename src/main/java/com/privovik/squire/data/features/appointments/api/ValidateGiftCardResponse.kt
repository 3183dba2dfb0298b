/*
 * Carries one optional appliedAmount, which is null when the JSON omits it.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateGiftCardResponse(
    @Json(name = "appliedAmount")
    val appliedAmount: Long?,
)
