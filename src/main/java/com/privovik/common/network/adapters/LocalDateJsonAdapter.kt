/*
 * A Moshi adapter that writes a LocalDate as midnight UTC in offset date-time form. It reads
 * either that form or a plain ISO date.
 */
package com.privovik.common.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter.ISO_DATE
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import java.time.format.DateTimeParseException

internal class LocalDateJsonAdapter: JsonAdapter<LocalDate>() {

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(value!!.atStartOfDay().atZone(ZoneId.of("UTC")).format(ISO_OFFSET_DATE_TIME))
    }

    override fun fromJson(reader: JsonReader): LocalDate {
        // offset date-time first, plain ISO date as fallback
        val dateValue = reader.nextString()

        return try {
            // Only the date fields are kept, so any time and offset in the text are dropped
            // without shifting the day.
            LocalDate.parse(dateValue, ISO_OFFSET_DATE_TIME)
        }
        catch (e: DateTimeParseException) {
            // If this parse also fails, DateTimeParseException reaches the caller.
            LocalDate.parse(dateValue, ISO_DATE)
        }
    }
}
