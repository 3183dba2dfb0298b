/*
 * Models one day of a shop's availability as read from JSON: suggested times, the day's times
 * split by part of day, and an availability number. Each time carries an instant with its offset,
 * whether it is available, and the barbers free at it. toTimeInfo turns that instant into
 * wall-clock time in the zone it is given.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * A shop's day of free times. The JSON key "hasOtherOptions" maps to the property hasAlternatives.
 */
@JsonClass(generateAdapter = true)
data class ShopAvailabilityDayResponse(
    @Json(name = "day")
    val day: LocalDate,
    @Json(name = "suggestedTimes")
    val suggestedTimes: List<ShopAvailabilityTimeResponse>,
    @Json(name = "times")
    val times: ShopAvailabilityTimesResponse,
    @Json(name = "availability")
    val availability: Double,
    @Json(name = "hasOtherOptions")
    val hasAlternatives: Boolean?
) {

    /**
     * The three lists are non-null, so each must be present in the JSON, though it may be empty.
     */
    @JsonClass(generateAdapter = true)
    data class ShopAvailabilityTimesResponse(
        @Json(name = "morning")
        val morning: List<ShopAvailabilityTimeResponse>,
        @Json(name = "afternoon")
        val afternoon: List<ShopAvailabilityTimeResponse>,
        @Json(name = "evening")
        val evening: List<ShopAvailabilityTimeResponse>
    )

    /**
     * toTimeInfo converts by instant, so 10:00Z on a winter day, given Europe/Berlin, becomes
     * 11:00 local, and the date is dropped.
     */
    @JsonClass(generateAdapter = true)
    data class ShopAvailabilityTimeResponse(
        @Json(name = "time")
        val time: ZonedDateTime,
        @Json(name = "available")
        val available: Boolean,
        @Json(name = "hasOtherOptions")
        val hasAlternatives: Boolean?,
        @Json(name = "barberIds")
        val barberIds: List<String>
    ) {

        /**
         * The instant in the shop's zone as wall-clock time, with the barbers free at it.
         */
        fun toTimeInfo(timeZone: ZoneId) =
            TimeInfo.ShopTimeInfo(time.withZoneSameInstant(timeZone).toLocalTime(), available, barberIds)
    }
}
