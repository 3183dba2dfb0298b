package com.privovik.squire.data.features.services.api

import rl.Json
import rl.JsonClass

/**
 * A category tag attached to a service. Both fields are required.
 */
@JsonClass(generateAdapter = true)
class ServiceCategoryResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String
)
