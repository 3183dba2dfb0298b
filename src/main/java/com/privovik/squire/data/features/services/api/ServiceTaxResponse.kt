/*
 * One tax on a service as decoded from JSON; all four properties are required, and
 * shouldAddToPrice is read from the key addToPrice.
 */
package com.privovik.squire.data.features.services.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceTaxResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "percentage")
    val percentage: Float,

    @Json(name = "addToPrice")
    val shouldAddToPrice: Boolean
)
