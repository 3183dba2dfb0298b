/*
 * Describes a brand as it arrives in JSON. Moshi's generated adapter maps each property to the key
 * in its @Json annotation, and the shops stay as unconverted ShopResponse items.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Currency

@JsonClass(generateAdapter = true)
data class BrandResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String?,

    @Json(name = "instagram")
    val instagram: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "currency")
    val currency: Currency,

    @Json(name = "shops")
    val shops: List<ShopResponse>?
)
