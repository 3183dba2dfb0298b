/*
 * Keeps a schedule's id, workdays, and start and end as server-formatted strings that are parsed
 * into date-times only when asked.
 */
package com.privovik.squire.data.migration

import java.time.LocalDateTime

data class Schedule(
    val id: String,

    val startDate: String,

    val endDate: String?,

    val workdays: List<Weekday>
) {

    /**
     * An empty start string gives null instead of a parse error, but a malformed one still throws.
     */
    fun getStartDateTime(): LocalDateTime? = if (startDate.isEmpty()) null else LocalDateTime.parse(startDate, EntitiesUtils.serverDateTimeFormatter)

    fun getEndDateTime(): LocalDateTime? {
        // A null or empty end string gives null.
        return if (endDate.isNullOrEmpty()) null else LocalDateTime.parse(endDate, EntitiesUtils.serverDateTimeFormatter)
    }
}
