/*
 * Reads and writes a shop location JSON object with a required string "type" and an optional list
 * of doubles "coordinates". fromJson scans the keys once, hands each value to its child adapter
 * and skips unknown keys. Only after endObject does it check that "type" was seen. toJson writes
 * both keys in a fixed order.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShopResponse_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<ShopResponse.Location>() {
    /**
     * The index order here fixes the selectName results handled below: 0 means "type", 1 means
     * "coordinates", and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val coordinatesAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(),
            "coordinates"
        )
    override fun fromJson(reader: JsonReader): ShopResponse.Location {
        var type: String? = null
        var coordinates: List<Double>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "type" fails at once, while a null "coordinates" value
                // is simply kept as null.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                1 -> coordinates = coordinatesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A "type" key that never appeared in the object fails here, after the whole object has
        // been consumed.
        return ShopResponse.Location(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            coordinates = coordinates
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopResponse.Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ShopResponse.Location").append(')')
    }
}
