/*
 * Describes one day of availability as read from JSON: the day, suggested times, the same kind of
 * time entries grouped into morning, afternoon and evening, a Double availability and an optional
 * flag. The adapters beside it map each JSON key onto these properties, and each entry can become
 * a local time for a given zone.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class BarberAvailabilityDayResponse(
    @Json(name = "day")
    val day: LocalDate,
    @Json(name = "suggestedTimes")
    val suggestedTimes: List<BarberAvailabilityTimeResponse>,
    @Json(name = "times")
    val times: BarberAvailabilityTimesResponse,
    @Json(name = "availability")
    val availability: Double,
    @Json(name = "hasOtherOptions")
    val hasAlternatives: Boolean?
) {

    @JsonClass(generateAdapter = true)
    data class BarberAvailabilityTimesResponse(
        @Json(name = "morning")
        val morning: List<BarberAvailabilityTimeResponse>,
        @Json(name = "afternoon")
        val afternoon: List<BarberAvailabilityTimeResponse>,
        @Json(name = "evening")
        val evening: List<BarberAvailabilityTimeResponse>
    )

    @JsonClass(generateAdapter = true)
    data class BarberAvailabilityTimeResponse(
        @Json(name = "time")
        val time: ZonedDateTime,
        @Json(name = "available")
        val available: Boolean,
        @Json(name = "hasOtherOptions")
        val hasAlternatives: Boolean?
    ) {

        /**
         * Converts the instant into timeZone before dropping the date, so 09:00 at +02:00 read for
         * a zone at +00:00 gives 07:00; an entry that crosses midnight keeps only its clock time.
         */
        fun toTimeInfo(timeZone: ZoneId) =
            TimeInfo.BarberTimeInfo(time.withZoneSameInstant(timeZone).toLocalTime(), available)
    }
}
