/*
 * Converts one day of shop availability between JSON and ShopAvailabilityDayResponse, handing each
 * field to a child adapter taken from the Moshi instance at construction. fromJson reads the keys
 * in any order into nullable locals. It builds the response only after endObject, so a required
 * key that never appeared is reported once the whole object is read. toJson writes the same five
 * keys in a fixed order. The JSON key hasOtherOptions maps to the hasAlternatives property in both
 * directions, and it is the only optional field.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import com.squareup.moshi.Types as ListTypes

class ShopAvailabilityDayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopAvailabilityDayResponse>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson must
     * follow this order; for example hasOtherOptions is index 4.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "day",
            "suggestedTimes",
            "times",
            "availability",
            "hasOtherOptions"
        )


    val dayAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(
            LocalDate::class.java,
            emptySet(),
            "day"
        )


    val suggestedTimesAdapter: JsonAdapter<List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>> =
        moshi.adapter(
            ListTypes.newParameterizedType(List::class.java, ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse::class.java),
            emptySet(),
            "suggestedTimes"
        )


    val timesAdapter: JsonAdapter<ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse> =
        moshi.adapter(
            ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse::class.java,
            emptySet(),
            "times"
        )


    val availabilityAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "availability"
        )


    /**
     * Looked up with the boxed Boolean type so that hasOtherOptions can end up null instead of
     * failing.
     */
    val hasAlternativesAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasAlternatives"
        )


    /**
     * If a key repeats in the input, the later value overwrites the earlier one; for example two
     * day entries leave the second date. A required key given as JSON null fails at once through
     * unexpectedNull, while a required key that never appears fails later through missingProperty.
     */
    override fun fromJson(reader: JsonReader): ShopAvailabilityDayResponse {
        reader.beginObject()
        var day: LocalDate? = null
        var suggestedTimes: List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>? = null
        var times: ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse? = null
        var availability: Double? = null
        var hasAlternatives: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    day = dayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "day",
                            "day",
                            reader
                        )
                1 -> suggestedTimes = suggestedTimesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "suggestedTimes",
                        "suggestedTimes",
                        reader
                    )
                2 -> times = timesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "times",
                        "times",
                        reader
                    )
                3 -> availability = availabilityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "availability",
                        "availability",
                        reader
                    )
                // There is no null check here, so a JSON null for hasOtherOptions and an absent
                // key both leave hasAlternatives null.
                4 -> hasAlternatives = hasAlternativesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the result is built, so missing required fields are reported
        // only after all of it has been consumed.
        reader.endObject()
        return ShopAvailabilityDayResponse(
            day = day ?: throw Util.missingProperty(
                "day",
                "day",
                reader
            ),
            suggestedTimes = suggestedTimes ?: throw Util.missingProperty(
                "suggestedTimes",
                "suggestedTimes",
                reader
            ),
            times = times ?: throw Util.missingProperty(
                "times",
                "times",
                reader
            ),
            availability = availability ?: throw Util.missingProperty(
                "availability",
                "availability",
                reader
            ),
            hasAlternatives = hasAlternatives
        )
    }

    /**
     * The hasAlternatives property goes out under the key hasOtherOptions, which is the key
     * fromJson reads, so a round trip keeps the value.
     */
    override fun toJson(writer: JsonWriter, value: ShopAvailabilityDayResponse?) {
        if (value == null) {
            // A null response is rejected here; a caller that must write null has to wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        dayAdapter.toJson(writer, value.day)
        writer.name("suggestedTimes")
        suggestedTimesAdapter.toJson(writer, value.suggestedTimes)
        writer.name("times")
        timesAdapter.toJson(writer, value.times)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value.availability)
        writer.name("hasOtherOptions")
        hasAlternativesAdapter.toJson(writer, value.hasAlternatives)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopAvailabilityDayResponse)"
    }
}
