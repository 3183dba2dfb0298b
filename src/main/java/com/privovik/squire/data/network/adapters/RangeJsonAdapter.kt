/*
 * Converts ShopServiceResponse.Range between JSON and Kotlin. Reading accepts null, a bare number
 * or a min/max object. Writing always produces the object form or null, so a range read from the
 * number 30 is written back as {"min": 30, "max": 30}.
 */
package com.privovik.squire.data.network.adapters

import com.privovik.squire.data.features.services.api.ShopServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads a service's cost or duration range: an object with min and max, or a single number, which
 * stands for a range of one value (min = max).
 */
class RangeJsonAdapter : JsonAdapter<ShopServiceResponse.Range>() {

    override fun fromJson(reader: JsonReader): ShopServiceResponse.Range? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // nextLong fails on a number that cannot be read as a Long, such as 12.5, so only whole
        // values are accepted.
        if (reader.peek() == JsonReader.Token.NUMBER) {
            val value = reader.nextLong()
            return ShopServiceResponse.Range(value, value)
        }
        var min: Long? = null
        var max: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The OPTIONS order makes 0 min and 1 max; any other key is skipped with its value.
            when (reader.selectName(OPTIONS)) {
                0 -> min = reader.nextLong()
                1 -> max = reader.nextLong()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (min == null && max == null) throw com.squareup.moshi.JsonDataException("range without min and max at ${reader.path}")
        // When one bound is missing, the other is copied into it: {"min": 20} gives Range(20, 20).
        // The check above rules out both being null, so the !! cannot be reached with null.
        return ShopServiceResponse.Range(min ?: max!!, max ?: min!!)
    }

    override fun toJson(writer: JsonWriter, value: ShopServiceResponse.Range?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("min").value(value.min)
        writer.name("max").value(value.max)
        writer.endObject()
    }

    private companion object {
        /**
         * Built once and shared by every instance, since Options pre-encodes the names.
         */
        val OPTIONS: JsonReader.Options = JsonReader.Options.of("min", "max")
    }
}
