/*
 * Request body holding one optional gift card code, serialised by Moshi under the key
 * giftCardCode.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftCardCartRequest(
    @Json(name = "giftCardCode")
    val giftCardCode: String? = null
)
