/*
 * Holds the JSON for home shops: a required message, an optional brand and an optional list of
 * shops.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeShopsResponse(
    @Json(name = "message")
    val message: String,

    @Json(name = "brand")
    val brand: BrandResponse?,

    @Json(name = "shops")
    val shops: List<ShopResponse>?
)
