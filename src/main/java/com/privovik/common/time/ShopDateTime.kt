/*
 * A date and time in the zone of the shop it belongs to: what the app shows and compares for
 * appointments and time slots. It reads as the ZonedDateTime it wraps.
 */
package com.privovik.common.time

import java.io.Serializable
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.chrono.ChronoZonedDateTime

class ShopDateTime(val zonedDateTime: ZonedDateTime) : ChronoZonedDateTime<LocalDate> by zonedDateTime, Serializable {
    override fun equals(other: Any?): Boolean = other is ShopDateTime && other.zonedDateTime == zonedDateTime
    override fun hashCode(): Int = zonedDateTime.hashCode()
    override fun toString(): String = zonedDateTime.toString()

    fun minusMinutes(minutes: Long): ShopDateTime = ShopDateTime(zonedDateTime.minusMinutes(minutes))
}
