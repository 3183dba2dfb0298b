package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE! DO NOT EDIT.
 */
class ConsentV3Response_Config_PromotionalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentV3Response.Config.Promotional>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "showEmail")

    override fun fromJson(reader: JsonReader): ConsentV3Response.Config.Promotional {
        var showEmail: Boolean? = null
        var showPhone: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> showEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showEmail", "email", reader)
                1 -> showPhone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showPhone", "phone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentV3Response.Config.Promotional(
            showEmail = showEmail ?: throw Util.missingProperty("showEmail", "email", reader),
            showPhone = showPhone ?: throw Util.missingProperty("showPhone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsentV3Response.Config.Promotional?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        booleanAdapter.toJson(writer, value.showEmail)
        writer.name("phone")
        booleanAdapter.toJson(writer, value.showPhone)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 58) {
        append("GeneratedJsonAdapter(").append("ConsentV3Response.Config.Promotional").append(')')
    }
}
