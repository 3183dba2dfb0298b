package com.privovik.squire.data.features.appointments.api

import moshi.Json
import moshi.JsonClass

/**
 * Request body holding one required service id.
 */
@JsonClass(generateAdapter = true)
data class AppointmentServiceRequest(
    @Json(name = "serviceId") val serviceId: String
)
