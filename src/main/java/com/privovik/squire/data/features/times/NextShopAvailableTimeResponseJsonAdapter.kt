/*
 * Converts NextShopAvailableTimeResponse to and from a JSON object with the keys "time" and
 * "barberIds". Each value goes through the adapter that the given Moshi supplies for its type.
 * When reading, keys are matched through the options table, so the index order there decides which
 * field a key fills. When writing, both names are always emitted.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime

/**
 * Reads and writes "time" and "barberIds"; either may be missing or null.
 */
class NextShopAvailableTimeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NextShopAvailableTimeResponse>() {

    /**
     * Index 0 is "time" and index 1 is "barberIds"; the when in fromJson depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "barberIds")

    private val timeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateTime")

    private val idsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "barberIds")

    override fun fromJson(reader: JsonReader): NextShopAvailableTimeResponse {
        var dateTime: ZonedDateTime? = null
        var barberIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that key and its value
            // are skipped, so extra server fields do not fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> dateTime = timeAdapter.fromJson(reader)
                1 -> barberIds = idsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key missing from the object leaves its field null, which the response class allows.
        return NextShopAvailableTimeResponse(dateTime, barberIds)
    }

    override fun toJson(writer: JsonWriter, value: NextShopAvailableTimeResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value.dateTime)
        writer.name("barberIds")
        idsAdapter.toJson(writer, value.barberIds)
        writer.endObject()
    }
}
