/*
 * The barber's next free time after a date; time is null when nothing is free.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class NextBarberAvailableTimeResponse(
    @Json(name = "time")
    val dateTime: ZonedDateTime?
)
