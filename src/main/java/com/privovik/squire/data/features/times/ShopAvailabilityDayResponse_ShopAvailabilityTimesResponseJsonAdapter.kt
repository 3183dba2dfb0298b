/*
 * Converts the morning, afternoon and evening groups of a day's time slots between JSON and
 * ShopAvailabilityTimesResponse. All three keys hold the same list type, so one list adapter
 * serves every group both when reading and when writing. Each group is required and must not be
 * null, though an empty array is accepted. Keys may arrive in any order, and unknown keys are
 * skipped.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types as ListTypes

class ShopAvailabilityDayResponse_ShopAvailabilityTimesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("morning", "afternoon", "evening")


    /**
     * This one adapter is shared by all three groups; the morning name passed here does not limit
     * it to that key.
     */
    val listAdapter: JsonAdapter<List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>> =
        moshi.adapter(
            ListTypes.newParameterizedType(List::class.java, 
                ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse::class.java
            ),
            emptySet(),
            "morning"
        )


    override fun fromJson(reader: JsonReader): ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse {
        reader.beginObject()
        var morning: List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>? = null
        var afternoon: List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>? = null
        var evening: List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>? = null
        while (reader.hasNext()) {
            // Index 0, 1 or 2 from selectName picks which local receives the list, following the
            // order of options.
            when (reader.selectName(options)) {
                0 ->
                    morning = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("morning", "morning", reader)
                1 ->
                    afternoon = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("afternoon", "afternoon", reader)
                2 ->
                    evening = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evening", "evening", reader)
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing groups are reported only after the object is closed; for example an object with
        // just morning and evening fails on afternoon.
        reader.endObject()
        return ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse(
            morning = morning ?: throw Util.missingProperty("morning", "morning", reader),
            afternoon = afternoon ?: throw Util.missingProperty("afternoon", "afternoon", reader),
            evening = evening ?: throw Util.missingProperty("evening", "evening", reader)
        )
    }

    /**
     * Writes the three groups in a fixed order, each through the shared list adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("morning")
        listAdapter.toJson(writer, value.morning)
        writer.name("afternoon")
        listAdapter.toJson(writer, value.afternoon)
        writer.name("evening")
        listAdapter.toJson(writer, value.evening)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse)"

    }
}
