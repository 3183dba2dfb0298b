/*
 * Reads and writes a single time slot object with the keys time, available and hasOtherOptions.
 * fromJson collects values per key in any order and ignores unknown keys. It requires time and
 * available to be present and non-null, while hasOtherOptions is optional and maps to
 * hasAlternatives. toJson writes all three keys in a fixed order.
 */
package com.privovik.squire.data.features.times

import com.privovik.squire.data.features.times.BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class BarberAvailabilityDayResponse_BarberAvailabilityTimeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BarberAvailabilityTimeResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("time", "available", "hasOtherOptions")

    /**
     * This is resolved from Moshi when the adapter is built, so a ZonedDateTime adapter must be
     * registered, and that adapter decides the accepted text format.
     */
    private val timeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "time")

    /**
     * The primitive boolean type matches a required property; a null for it is turned away by the
     * throw in fromJson.
     */
    private val availableAdapter: JsonAdapter<Boolean> = moshi.adapter(
        java.lang.Boolean.TYPE,
        emptySet(),
        "available"
    )


    private val hasOtherOptionsAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasAlternatives"
    )

    override fun fromJson(reader: JsonReader): BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse  {
        var time: ZonedDateTime? = null
        var available: Boolean? = null
        var hasAlternatives: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "time",
                        "time",
                        reader
                    )
                }
                1 -> {
                    available = availableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "available",
                        "available",
                        reader
                    )
                }
                2 -> {
                    hasAlternatives = hasOtherOptionsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only here, after endObject, so an object holding just
        // available: true throws missingProperty for time.
        return BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse(
            time = time ?: throw Util.missingProperty(
                "time",
                "time",
                reader
            ),
            available = available ?: throw Util.missingProperty(
                "available",
                "available",
                reader
            ),
            hasAlternatives = hasAlternatives,
        )
    }

    override fun toJson(writer: JsonWriter, value: BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse? ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("available")
        availableAdapter.toJson(
            writer,
            value.available
        )
        writer.name("hasOtherOptions")
        // A null hasAlternatives is still passed to the writer, and the writer's serializeNulls
        // setting decides whether the key appears.
        hasOtherOptionsAdapter.toJson(
            writer,
            value.hasAlternatives
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse)"
}
