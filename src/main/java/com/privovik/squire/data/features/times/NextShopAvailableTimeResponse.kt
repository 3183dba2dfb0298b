/*
 * The shop's next free time after a date and the barbers free then; time is null when nothing is
 * free.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class NextShopAvailableTimeResponse(
    @Json(name = "time")
    val dateTime: ZonedDateTime?,
    @Json(name = "barberIds")
    val barberIds: List<String>?
) {
    /** The first barber free at that time. */
    val barberId: String?
        get() = barberIds?.firstOrNull()
}
