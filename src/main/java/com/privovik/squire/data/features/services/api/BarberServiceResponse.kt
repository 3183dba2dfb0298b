/*
 * Holds one service as decoded from a barber's service list, with each property bound to its JSON
 * key, such as description to "desc".
 */
package com.privovik.squire.data.features.services.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Id, name, cost and duration are required; the other properties may be absent or null.
 */
@JsonClass(generateAdapter = true)
internal class BarberServiceResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "cost")
    val cost: Long,

    @Json(name = "duration")
    val duration: Int,

    @Json(name = "desc")
    val description: String?,

    @Json(name = "order")
    val order: Int?,

    @Json(name = "taxes")
    val taxes: List<ServiceTaxResponse>?,

    @Json(name = "categories")
    val categories: List<ServiceCategoryResponse>?,

    @Json(name = "requiresPrepaid")
    val isPrepaidOnly: Boolean?,
)
