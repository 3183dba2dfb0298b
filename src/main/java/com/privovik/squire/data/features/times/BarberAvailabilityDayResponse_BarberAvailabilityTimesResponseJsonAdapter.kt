/*
 * Reads and writes the morning, afternoon and evening lists of time slots as one JSON object. One
 * list adapter, taken from Moshi once, serves all three keys because they share the element type,
 * and each element is parsed by the adapter for BarberAvailabilityTimeResponse. All three keys are
 * required: an explicit null fails when read, an absent key fails after the object closes, and an
 * empty array is accepted as an empty list. Unknown keys are skipped, and for a repeated key the
 * last list wins.
 */
package com.privovik.squire.data.features.times

import com.privovik.squire.data.features.times.BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse
import com.privovik.squire.data.features.times.BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types as JsonTypes

class BarberAvailabilityDayResponse_BarberAvailabilityTimesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BarberAvailabilityTimesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("morning", "afternoon", "evening")

    /**
     * Sharing one instance ties the three groups to one element type; giving one group a different
     * type would need its own adapter.
     */
    private val listAdapter: JsonAdapter<List<BarberAvailabilityTimeResponse>> = moshi.adapter(
        JsonTypes.newParameterizedType(List::class.java, BarberAvailabilityTimeResponse::class.java), emptySet(), "morning")

    override fun fromJson(reader: JsonReader): BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse  {
        var morning: List<BarberAvailabilityTimeResponse>? = null
        var afternoon: List<BarberAvailabilityTimeResponse>? = null
        var evening: List<BarberAvailabilityTimeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped together
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    morning = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "morning",
                        "morning",
                        reader
                    )
                }
                1 -> {
                    afternoon = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "afternoon",
                        "afternoon",
                        reader
                    )
                }
                2 -> {
                    evening = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "evening",
                        "evening",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // For example, an object with only morning and afternoon arrays reaches here with evening
        // still null and throws missingProperty for evening.
        return BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse(
            morning = morning ?: throw Util.missingProperty(
                "morning",
                "morning",
                reader
            ),
            afternoon = afternoon ?: throw Util.missingProperty(
                "afternoon",
                "afternoon",
                reader
            ),
            evening = evening ?: throw Util.missingProperty(
                "evening",
                "evening",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse? ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("morning")
        // Keys are always written in morning, afternoon, evening order, whatever order they were
        // read in.
        listAdapter.toJson(
            writer,
            value.morning
        )
        writer.name("afternoon")
        listAdapter.toJson(
            writer,
            value.afternoon
        )
        writer.name("evening")
        listAdapter.toJson(
            writer,
            value.evening
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse)"
}
