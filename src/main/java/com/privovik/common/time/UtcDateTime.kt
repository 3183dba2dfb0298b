/*
 * A date and time the backend sends and takes in UTC, written as ISO-8601 with its offset
 * (UtcDateTimeJsonAdapter). Callers convert it to the shop's zone (ShopDateTime).
 */
package com.privovik.common.time

import java.io.Serializable
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

data class UtcDateTime(val zonedDateTime: ZonedDateTime) : Serializable {
    override fun toString(): String = zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
