/*
 * Reads and writes a waiting list JSON object with a required string "id" and a required boolean
 * "enabled". fromJson collects both into nullable locals while scanning keys in any order and
 * skipping unknown ones. After endObject it throws if either was never set. toJson writes "id"
 * then "enabled".
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopResponse_WaitingListJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShopResponse.WaitingList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "enabled")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built for the primitive boolean type; fromJson still checks for a null result and reports it
     * through unexpectedNull.
     */
    private val enabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
    override fun fromJson(reader: JsonReader): ShopResponse.WaitingList {
        var id: String? = null
        // A boxed Boolean? tells "never seen" apart from false, so a missing key makes the
        // constructor call below throw missingProperty instead of defaulting to false.
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> enabled = enabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enabled", "enabled", reader
                )
                -1 -> {
                    // Unknown keys are consumed name first and then value, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShopResponse.WaitingList(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopResponse.WaitingList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("enabled")
        enabledAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ShopResponse.WaitingList").append(')')
    }
}
