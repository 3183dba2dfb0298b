/*
 * One calendar day of a barber's or shop's availability: the suggested times, the times of each
 * part of the day, what kind of day it is and the server's availability level for it.
 */
package com.privovik.squire.data.features.times

import java.time.LocalDate

data class DayInfo(
    val date: LocalDate,
    val suggestedTimes: List<TimeInfo>,
    val morningTimes: List<TimeInfo>,
    val afternoonTimes: List<TimeInfo>,
    val eveningTimes: List<TimeInfo>,
    val type: DayType,
    val availabilityLevel: Double,
) {
    /** Every time of the day, morning to evening. */
    val times: List<TimeInfo>
        get() = morningTimes + afternoonTimes + eveningTimes
}
