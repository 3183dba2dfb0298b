/*
 * Converts one time slot between JSON and ShopAvailabilityTimeResponse, the element type of the
 * day's suggestedTimes list and of the morning, afternoon and evening lists. fromJson reads keys
 * in any order into nullable locals and skips unknown ones. It builds the slot after endObject and
 * fails if time, available or barberIds never appeared. As in the day adapter, the JSON key
 * hasOtherOptions carries the hasAlternatives property, and that is the one field allowed to be
 * null or absent.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import com.squareup.moshi.Types as ListTypes

class ShopAvailabilityDayResponse_ShopAvailabilityTimeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>() {

    /**
     * These positions are the indexes the when branches in fromJson match, so adding or reordering
     * a key means changing both places together.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("time", "available", "hasOtherOptions", "barberIds")


    /**
     * How the time text and its zone are parsed is decided by whichever ZonedDateTime adapter the
     * Moshi instance supplies.
     */
    val timeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(
            ZonedDateTime::class.java,
            emptySet(),
            "time"
        )


    val availableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "available"
        )


    val hasAlternativesAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasAlternatives"
        )


    /**
     * barberIds is required but may be an empty array, which gives an empty list rather than a
     * failure.
     */
    val barberIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            ListTypes.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "barberIds"
        )


    /**
     * Example: an object with time, available true and an empty barberIds array but no
     * hasOtherOptions gives a slot whose hasAlternatives is null. Without barberIds,
     * missingProperty throws after the loop instead.
     */
    override fun fromJson(reader: JsonReader): ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse {
        reader.beginObject()
        var time: ZonedDateTime? = null
        var available: Boolean? = null
        var hasAlternatives: Boolean? = null
        var barberIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    time = timeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "time",
                            "time",
                            reader
                        )
                1 -> available = availableAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "available",
                        "available",
                        reader
                    )
                // hasOtherOptions has no null check, so a JSON null and a missing key both leave
                // hasAlternatives null.
                2 ->
                    hasAlternatives = hasAlternativesAdapter.fromJson(reader)
                3 ->
                    barberIds = barberIdsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "barberIds",
                            "barberIds",
                            reader
                        )
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader),
            hasAlternatives = hasAlternatives,
            barberIds =
            barberIds ?: throw Util.missingProperty("barberIds", "barberIds", reader)
        )
    }

    /**
     * The output keys mirror the options list, so JSON written here reads back through fromJson
     * with the same values.
     */
    override fun toJson(
        writer: JsonWriter,
        value:
        ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse?
    ) {
        // Null is refused; wrap the adapter with nullSafe to write a null slot.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("available")
        availableAdapter.toJson(writer, value.available)
        writer.name("hasOtherOptions")
        hasAlternativesAdapter.toJson(writer, value.hasAlternatives)
        writer.name("barberIds")
        barberIdsAdapter.toJson(writer, value.barberIds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse)"

    }
}
