/*
 * Gson-mapped data for one day: an availability number, suggested time slots, and slots grouped by
 * part of day.
 */
package com.privovik.squire.data.network.responses

import com.google.gson.annotations.SerializedName

import java.util.Date

class DayResponse {
    @SerializedName("day")
    var day: Date? = null

    @SerializedName("availability")
    var availability: Double? = null

    @SerializedName("suggestedTimes")
    var suggestedTimes: List<Time>? = null

    @SerializedName("times")
    var times: Times? = null
}
