package com.privovik.squire.data.network.responses

import com.google.gson.annotations.SerializedName as b_2

import java.util.Date

/**
 * Every field is nullable, so a missing key leaves it null.
 */
class DayResponse {
    @b_2("day")
    var day: Date? = null

    @b_2("availability")
    var availability: Double? = null

    @b_2("suggestedTimes")
    var suggestedTimes: List<Time>? = null

    @b_2("times")
    var times: Times? = null
}
