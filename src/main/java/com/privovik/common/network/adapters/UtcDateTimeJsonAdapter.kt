/*
 * A Moshi adapter for UtcDateTime. It writes the value's toString text, or JSON null for null, and
 * reads offset date-time text by wrapping the parsed ZonedDateTime.
 */
package com.privovik.common.network.adapters

import com.privovik.common.time.UtcDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME

internal class UtcDateTimeJsonAdapter : JsonAdapter<UtcDateTime?>() {

    override fun toJson(writer: JsonWriter, value: UtcDateTime?) {
        writer.value(value?.toString())
    }

    override fun fromJson(reader: JsonReader): UtcDateTime {
        // A JSON null token makes nextString throw, and text without an offset makes the parse
        // throw.
        val zonedDateTime = ZonedDateTime.parse(reader.nextString(), ISO_OFFSET_DATE_TIME)

        return UtcDateTime(zonedDateTime)
    }
}
