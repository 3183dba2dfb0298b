/*
 * Request body carrying one optional promo code, serialised by Moshi under the key promoCode.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeCartRequest(
    @Json(name = "promoCode")
    val promoCode: String? = null
)
