/*
 * Parses and writes ConsentV3Response, whose JSON key showPrompt becomes the config property while
 * customerId maps directly. The nested object is handled by the Config adapter obtained from
 * Moshi. A nullable String adapter handles customerId, which is the only field allowed to be
 * missing or null. Writing always emits both keys, showPrompt first.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ConsentV3ResponseJsonAdapter(

        moshi: Moshi

) : JsonAdapter<ConsentV3Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("showPrompt", "customerId")

    /**
     * The last argument names the Kotlin property, config, not the JSON key showPrompt.
     */
    private val configAdapter: JsonAdapter<ConsentV3Response.Config> = moshi.adapter(
            ConsentV3Response.Config::class.java, emptySet(), "config")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerId")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ConsentV3Response").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConsentV3Response {
        var config: ConsentV3Response.Config? = null
        var customerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null showPrompt throws, and the message cites the property name config
                    // together with the JSON key showPrompt.
                    config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "showPrompt",
                            reader)
                }
                1 -> {
                    // Null and a missing key both leave customerId null, and both are accepted.
                    customerId = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing showPrompt key throws here. A response such as {"customerId":"x"} therefore
        // fails instead of producing a response without a config.
        return ConsentV3Response(
                config = config ?: throw Util.missingProperty("config", "showPrompt", reader),
                customerId = customerId)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ConsentV3Response?) {
        // Null values are refused; a nullSafe wrapper is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showPrompt")
        configAdapter.toJson(writer, value_.config)
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.endObject()
    }
}
