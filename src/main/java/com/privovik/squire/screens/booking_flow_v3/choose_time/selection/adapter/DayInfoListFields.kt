/*
 * A loaded day and its times as the time-list mappers read them: the kind of day, how many of its times can be
 * booked, its times by part of the day, and whether a time can be booked.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.squire.data.features.times.DayInfo
import com.privovik.squire.data.features.times.DayType
import com.privovik.squire.data.features.times.TimeInfo

internal val DayInfo.dayType: DayType
    get() = type

internal val DayInfo.availableCount: Int
    get() = times.count { it.isAvailable }

internal val DayInfo.morning: List<TimeInfo>
    get() = morningTimes

internal val DayInfo.afternoon: List<TimeInfo>
    get() = afternoonTimes

internal val DayInfo.evening: List<TimeInfo>
    get() = eveningTimes

internal val TimeInfo.available: Boolean
    get() = isAvailable
