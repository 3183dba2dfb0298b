/*
 * Moshi adapter for NextBarberAvailableTimeResponse that maps the JSON key "time" to dateTime. It
 * uses whatever ZonedDateTime adapter the given Moshi provides, looked up once at construction.
 * Unknown keys are skipped, and toJson always writes the "time" key.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

/**
 * Reads and writes "time"; a missing or null time gives a null dateTime.
 */
class NextBarberAvailableTimeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NextBarberAvailableTimeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("time")

    private val timeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateTime")

    override fun fromJson(reader: JsonReader): NextBarberAvailableTimeResponse {
        var dateTime: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If "time" appears twice, the later value overwrites the earlier one.
                0 -> dateTime = timeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NextBarberAvailableTimeResponse(dateTime)
    }

    override fun toJson(writer: JsonWriter, value: NextBarberAvailableTimeResponse?) {
        // A null response throws here; only a nullSafe() wrapper accepts it.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value.dateTime)
        writer.endObject()
    }
}
