/*
 * Converts CheckUpdateRequest to and from a JSON object with the string fields platform,
 * applicationId and version. Both directions use one shared String adapter. Reading collects each
 * field into a nullable local and builds the request only after the object closes, so every field
 * must be present and non-null.
 */
package com.privovik.splash.forceupdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckUpdateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckUpdateRequest>() {

    /**
     * The order here matters because selectName returns the index of the matched name, so branches
     * 0, 1 and 2 in fromJson stand for platform, applicationId and version.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("platform", "applicationId", "version")


    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "platform")

    override fun fromJson(reader: JsonReader): CheckUpdateRequest {
        var platform: String? = null
        var applicationId: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value, so
            // the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once instead of being treated as an absent
                    // key.
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "platform",
                        "platform",
                        reader
                    )
                }
                1 -> {
                    applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId",
                        "applicationId",
                        reader
                    )
                }
                2 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                }
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields sent
                    // alongside the three known ones are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and reading fails with a
        // missing-property error that names it.
        return CheckUpdateRequest(
            platform
                ?: throw Util.missingProperty("platform", "platform", reader),
            applicationId
                ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader
                ),
            version
                ?: throw Util.missingProperty(
                    "version",
                    "version",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckUpdateRequest?) {
        // Nulls are refused here, so callers that must write null need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("applicationId")
        stringAdapter.toJson(writer, value.applicationId)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckUpdateRequest)"
    }
}
