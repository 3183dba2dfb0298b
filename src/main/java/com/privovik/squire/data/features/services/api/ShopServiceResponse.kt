/*
 * Models one shop-wide service as decoded from JSON. It has the same nine properties as
 * BarberServiceResponse, plus required cost and duration ranges and an optional list of
 * assignments.
 */
package com.privovik.squire.data.features.services.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShopServiceResponse(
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

    @Json(name = "costRange")
    val costRange: Range,

    @Json(name = "durationRange")
    val durationRange: Range,

    @Json(name = "assignments")
    val assignments: List<Assignment>?,
) {
    /**
     * Links a service to an assignee; both ids are required, while duration and cost may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Assignment(
        @Json(name = "duration")
        val duration: Int?,

        @Json(name = "cost")
        val cost: Long?,

        @Json(name = "assigneeId")
        val assigneeId: String,

        @Json(name = "serviceId")
        val serviceId: String
    )

    /**
     * A pair of Long values, min and max, used for both the cost range and the duration range.
     */
    @JsonClass(generateAdapter = true)
    data class Range(
        @Json(name = "min")
        val min: Long,

        @Json(name = "max")
        val max: Long
    )
}
