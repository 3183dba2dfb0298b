/*
 * Reads and writes ConsentUpdateRequest as a JSON object with one required key, promotional, and
 * hands that nested value to the Promotional adapter obtained from Moshi. Parsing rejects the
 * object both when the key holds null and when it is absent.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ConsentUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promotional")

    private val promotionalAdapter: JsonAdapter<ConsentUpdateRequest.Promotional> = moshi.adapter(
            ConsentUpdateRequest.Promotional::class.java, emptySet(), "promotional")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConsentUpdateRequest").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConsentUpdateRequest {
        var promotional: ConsentUpdateRequest.Promotional? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, naming both the property and the JSON key,
                // because promotional is non-null.
                0 -> promotional = promotionalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promotional", "promotional", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When no promotional key was seen, the local is still null and missingProperty throws.
        // Unknown keys never reach this point as values.
        return ConsentUpdateRequest(
                promotional = promotional ?: throw Util.missingProperty("promotional", "promotional", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ConsentUpdateRequest?) {
        // Null values are refused; callers wanting null output must wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotional")
        promotionalAdapter.toJson(writer, value_.promotional)
        writer.endObject()
    }
}
