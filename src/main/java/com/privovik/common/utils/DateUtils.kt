/*
 * Date, time and duration texts of appointments and time slots. Times show in the shop's zone when
 * its id is given, else in the zone they carry. Durations read as "1 hr 30 min".
 */
package com.privovik.common.utils

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.time.UtcDateTime
import com.privovik.resources.Text
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.chrono.ChronoZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date

object DateUtils {

    /**
     * The getter builds a new formatter on each use from the current default locale, so a locale
     * change shows at the next format; 14:05 reads as "2:05 PM" in US English.
     */
    private val timeFormatter: DateTimeFormatter get() = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    /**
     * The pattern is fixed, but weekday and month short names still come from the default locale;
     * the day number has no leading zero.
     */
    private val dateFormatter: DateTimeFormatter get() = DateTimeFormatter.ofPattern("EEE, MMM d")

    /**
     * ZonedDateTime.from takes any ChronoZonedDateTime, ShopDateTime included. A null or empty
     * zone keeps the time's own zone; otherwise the same instant moves into it, so 15:00 UTC reads
     * 11:00 for America/New_York in summer. An unknown zone id makes ZoneId.of throw.
     */
    private fun inZone(timezone: String?, time: ChronoZonedDateTime<*>): ZonedDateTime {
        val zoned = ZonedDateTime.from(time)
        return if (timezone.isNullOrEmpty()) zoned else zoned.withZoneSameInstant(ZoneId.of(timezone))
    }

    fun formatTime(timezone: String?, time: ChronoZonedDateTime<*>): String = inZone(timezone, time).format(timeFormatter)

    fun formatTime(timezone: String?, time: UtcDateTime): String = formatTime(timezone, time.zonedDateTime)

    fun getTimeText(timezone: String?, time: ChronoZonedDateTime<*>): Text = Text.PlainText(formatTime(timezone, time))

    fun getTimeText(timezone: String?, time: UtcDateTime): Text = getTimeText(timezone, time.zonedDateTime)

    fun formatDateTime(timezone: String?, time: ChronoZonedDateTime<*>): String {
        val zoned = inZone(timezone, time)
        // Both parts come from one converted value, so date and time always agree on the zone.
        return zoned.format(dateFormatter) + ", " + zoned.format(timeFormatter)
    }

    fun formatDateTime(timezone: String?, time: UtcDateTime): String = formatDateTime(timezone, time.zonedDateTime)

    /**
     * The date, or "Today"/"Tomorrow" relative to now in the same zone.
     */
    fun formatDay(timezone: String?, time: ChronoZonedDateTime<*>): String {
        val zoned = inZone(timezone, time)
        // Today is taken in the displayed zone, not the device's, so near midnight the label
        // follows the shop's calendar day.
        val today = LocalDate.now(zoned.zone)
        // Only today and the next day get words, both fixed English strings; yesterday and every
        // other day fall to dateFormatter.
        return when (zoned.toLocalDate()) {
            today -> "Today"
            today.plusDays(1) -> "Tomorrow"
            else -> zoned.format(dateFormatter)
        }
    }

    fun getDayText(timezone: String?, time: ChronoZonedDateTime<*>): Text = Text.PlainText(formatDay(timezone, time))

    /**
     * The day (as formatDay) and the time.
     */
    fun getTemporalText(timezone: String?, time: ChronoZonedDateTime<*>): Text =
        Text.PlainText(formatDay(timezone, time) + ", " + formatTime(timezone, time))

    fun getTemporalText(timezone: String?, time: UtcDateTime): Text = getTemporalText(timezone, time.zonedDateTime)

    fun toTemporalText(timezone: String?, time: ChronoZonedDateTime<*>): Text = getTemporalText(timezone, time)

    fun toTemporalText(timezone: String?, time: UtcDateTime): Text = getTemporalText(timezone, time)

    fun getDurationText(duration: Duration): Text {
        // toHours truncates and the minutes are the remainder: 90 minutes gives 1 and 30, so both
        // pieces; 120 gives 2 and 0, so hours only; 45 gives 0 and 45, so minutes only. Seconds
        // are dropped, so 59 seconds reads as 0 min.
        val hours = duration.toHours()
        val minutes = duration.toMinutes() % 60
        return when {
            hours > 0 && minutes > 0 -> Text.ConcatenatedText(
                listOf(
                    Text.ResText(R.string.duration_short_hr, listOf(hours)),
                    Text.PlainText(" "),
                    Text.ResText(R.string.duration_short_min, listOf(minutes)),
                )
            )
            hours > 0 -> Text.ResText(R.string.duration_short_hr, listOf(hours))
            else -> Text.ResText(R.string.duration_short_min, listOf(minutes))
        }
    }

    /**
     * Same result as getDurationText.
     */
    fun formatDuration(duration: Duration): Text = getDurationText(duration)

    /** A java.util.Date (the older appointment models) as a moment in the device's zone. */
    private fun zoned(time: Date): ZonedDateTime = time.toInstant().atZone(ZoneId.systemDefault())

    /**
     * A Date is first placed in the device's zone, then inZone moves it to the shop's zone when
     * one is given, so the device zone shows only when timezone is null or empty.
     */
    fun getTimeText(timezone: String?, time: Date): Text = getTimeText(timezone, zoned(time))

    fun formatDateTime(timezone: String?, time: Date): String = formatDateTime(timezone, zoned(time))

    fun getTemporalText(timezone: String?, time: Date): Text = getTemporalText(timezone, zoned(time))

    fun toTemporalText(timezone: String?, time: Date): Text = getTemporalText(timezone, zoned(time))
}
