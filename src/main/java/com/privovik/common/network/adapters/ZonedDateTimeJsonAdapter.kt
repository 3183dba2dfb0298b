/*
 * A Moshi adapter that writes a ZonedDateTime in ISO offset form, or JSON null for null, and
 * parses that same form.
 */
package com.privovik.common.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME

internal class ZonedDateTimeJsonAdapter: JsonAdapter<ZonedDateTime?>() {

    override fun toJson(writer: JsonWriter, value: ZonedDateTime?) {
        // ISO_OFFSET_DATE_TIME leaves out the region id, so a zone such as Europe/Paris is read
        // back as a fixed offset.
        writer.value(value?.format(ISO_OFFSET_DATE_TIME))
    }

    override fun fromJson(reader: JsonReader): ZonedDateTime {
        return ZonedDateTime.parse(reader.nextString(), ISO_OFFSET_DATE_TIME)
    }
}
