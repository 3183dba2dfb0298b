/*
 * Holds the validation result: the JSON "promo" object maps to promoOrError, and either part may
 * be null.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePromoCodeResponse(
    @Json(name = "promo")
    val promoOrError: ValidatePromoInfoResponse?,
    @Json(name = "giftCard")
    val giftCard: ValidateGiftCardResponse?
)
