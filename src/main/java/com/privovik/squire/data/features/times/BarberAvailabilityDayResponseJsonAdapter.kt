/*
 * Reads and writes BarberAvailabilityDayResponse as a JSON object, delegating each property to an
 * adapter looked up once from Moshi in the constructor. fromJson walks the object's keys in any
 * order and matches them against options by index. For a repeated key it keeps the last value
 * seen, and only after endObject does it check that the four required properties arrived. Nested
 * times and suggestedTimes values go through the adapters for the inner classes, so the whole day
 * parses in one pass. toJson writes the same five keys in a fixed order.
 */
package com.privovik.squire.data.features.times

import com.privovik.squire.data.features.times.BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse
import com.privovik.squire.data.features.times.BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import com.squareup.moshi.Types as JsonTypes

class BarberAvailabilityDayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BarberAvailabilityDayResponse>() {

    /**
     * The index of each string here is the branch number in fromJson's when, so reordering these
     * strings without renumbering the branches would store values in the wrong variables.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("day", "suggestedTimes", "times", "availability", "hasOtherOptions")

    /**
     * The lookup runs at construction, so the Moshi instance must already hold an adapter for
     * LocalDate or building this adapter fails.
     */
    private val dayAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "day")

    private val suggestedTimesAdapter: JsonAdapter<List<BarberAvailabilityTimeResponse>> = moshi.adapter(
        JsonTypes.newParameterizedType(List::class.java, 
            BarberAvailabilityTimeResponse::class.java
        ),
        emptySet(),
        "suggestedTimes"
    )

    private val timesAdapter: JsonAdapter<BarberAvailabilityTimesResponse> = moshi.adapter(
        BarberAvailabilityTimesResponse::class.java,
        emptySet(),
        "times"
    )

    private val availabilityAdapter: JsonAdapter<Double> = moshi.adapter(
        java.lang.Double.TYPE,
        emptySet(),
        "availability"
    )

    /**
     * The boxed Boolean type lets JSON null through, so when hasOtherOptions is absent or null,
     * hasAlternatives ends up null.
     */
    private val hasOtherOptionsAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasAlternatives"
    )

    override fun fromJson(reader: JsonReader): BarberAvailabilityDayResponse  {
        var day: LocalDate? = null
        var suggestedTimes: List<BarberAvailabilityTimeResponse>? = null
        var times: BarberAvailabilityTimesResponse? = null
        var availability: Double? = null
        var hasAlternatives: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails right here with
                    // unexpectedNull, while an absent key is caught later by missingProperty.
                    day = dayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "day",
                        "day",
                        reader
                    )
                }
                1 -> {
                    suggestedTimes = suggestedTimesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "suggestedTimes",
                        "suggestedTimes",
                        reader
                    )
                }
                2 -> {
                    times = timesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "times",
                        "times",
                        reader
                    )
                }
                3 -> {
                    availability = availabilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "availability",
                        "availability",
                        reader
                    )
                }
                4 -> {
                    // There is no null check, so the last hasOtherOptions value is kept even when
                    // it is null.
                    hasAlternatives = hasOtherOptionsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required properties are checked only now, after the whole object is consumed; for
        // example, an object with day, times and availability but no suggestedTimes throws
        // missingProperty for suggestedTimes.
        return BarberAvailabilityDayResponse(
            day =  day ?: throw Util.missingProperty(
                "day",
                "day",
                reader
            ),
            suggestedTimes =  suggestedTimes ?: throw Util.missingProperty(
                "suggestedTimes",
                "suggestedTimes",
                reader
            ),
            times =  times ?: throw Util.missingProperty(
                "times",
                "times",
                reader
            ),
            availability =  availability ?: throw Util.missingProperty(
                "availability",
                "availability",
                reader
            ),
            hasAlternatives =  hasAlternatives)
    }

    override fun toJson(writer: JsonWriter, value: BarberAvailabilityDayResponse? ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("day")
        dayAdapter.toJson(writer, value.day)
        writer.name("suggestedTimes")
        suggestedTimesAdapter.toJson(
            writer,
            value.suggestedTimes
        )
        writer.name("times")
        timesAdapter.toJson(writer, value.times)
        writer.name("availability")
        availabilityAdapter.toJson(
            writer,
            value.availability
        )
        // hasOtherOptions is written even when null; whether that null reaches the output depends
        // on the writer's serializeNulls setting.
        writer.name("hasOtherOptions")
        hasOtherOptionsAdapter.toJson(
            writer,
            value.hasAlternatives
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BarberAvailabilityDayResponse)"
}
