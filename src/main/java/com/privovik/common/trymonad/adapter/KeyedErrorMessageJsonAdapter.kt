/*
 * Reads and writes KeyedErrorMessage as a JSON object with "key" and "message" fields, in the
 * shape Moshi's codegen produces and under the name Moshi looks up for a
 * @JsonClass(generateAdapter = true) type. fromJson collects both fields in any order and only
 * then builds the object, so a missing or null message fails while the key stays optional.
 */
package com.privovik.common.trymonad.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyedErrorMessageJsonAdapter(moshi: Moshi) : JsonAdapter<KeyedErrorMessage>() {
    /**
     * Names are matched by index: 0 is "key", 1 is "message", and -1 is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "message")

    private val keyAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "key")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): KeyedErrorMessage {
        var key: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    key = this.keyAdapter.fromJson(reader)
                }
                1 -> {
                    message = this.messageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    // Unknown fields are skipped together with their values, so extra fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent message throws here, after the whole object has been consumed; an explicit
        // null message already threw while reading.
        return KeyedErrorMessage(
                key,
                message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyedErrorMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.keyAdapter.toJson(writer, value_.key)
        writer.name("message")
        this.messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(")
        sb.append("KeyedErrorMessage")
        sb.append(')')
        return sb.toString()
    }
}
