/*
 * Reads and writes the Config object found under showPrompt, which holds one required promotional
 * key. The value of that key is passed to the Promotional adapter obtained from Moshi. Parsing
 * rejects both a null value and a missing key.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ConsentV3Response_ConfigJsonAdapter(

        moshi: Moshi

) : JsonAdapter<ConsentV3Response.Config>() {

    private val options: JsonReader.Options = JsonReader.Options.of("promotional")

    private val promotionalAdapter: JsonAdapter<ConsentV3Response.Config.Promotional> = moshi.adapter(
            ConsentV3Response.Config.Promotional::class.java, emptySet(), "promotional")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ConsentV3Response.Config").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConsentV3Response.Config {
        var promotional: ConsentV3Response.Config.Promotional? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once, because Config requires promotional.
                    promotional = promotionalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotional",
                            "promotional", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The local is still null only when the key never appeared, which makes missingProperty
        // throw. Unknown keys were skipped and never reach this point.
        return ConsentV3Response.Config(
                promotional = promotional ?: throw Util.missingProperty("promotional", "promotional", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ConsentV3Response.Config?) {
        // Null values are refused; callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotional")
        promotionalAdapter.toJson(writer, value_.promotional)
        writer.endObject()
    }
}
