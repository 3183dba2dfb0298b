/*
 * A Moshi adapter that writes a LocalDateTime as if it were UTC, with a Z offset, and reads offset
 * date-time text back.
 */
package com.privovik.common.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME

internal class LocalDateTimeJsonAdapter: JsonAdapter<LocalDateTime>() {

    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        writer.value(value!!.atZone(ZoneId.of("UTC")).format(ISO_OFFSET_DATE_TIME))
    }

    override fun fromJson(reader: JsonReader): LocalDateTime {
        // The offset in the text is dropped, not applied: a value with +02:00 keeps its wall-clock
        // time instead of being converted to UTC.
        return LocalDateTime.parse(reader.nextString(), ISO_OFFSET_DATE_TIME)
    }
}
