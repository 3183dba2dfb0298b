/*
 * Opening hours for one weekday, given as start and finish times, plus an enabled flag.
 */
package com.privovik.squire.data.migration

data class Weekday(
    val weekDay: Short,
    val startHour: Short,
    val startMinute: Short,
    val finishHour: Short,
    val finishMinute: Short,
    val enabled: Boolean
)
