/*
 * Reads and writes CheckUpdateResponse as a JSON object whose single update key holds force,
 * optional or none. The enum value itself goes through the adapter Moshi supplies for Update,
 * which maps those strings through the Json names on its constants.
 */
package com.privovik.splash.forceupdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckUpdateResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("update")

    private val updateAdapter: JsonAdapter<CheckUpdateResponse.Update> =
        moshi.adapter(CheckUpdateResponse.Update::class.java, emptySet(), "update")

    override fun fromJson(reader: JsonReader): CheckUpdateResponse {
        var update: CheckUpdateResponse.Update? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for update fails here instead of reaching the missing-property check
                // below.
                0 -> update = updateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("update", "update", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, update is still null and reading fails with a
        // missing-property error, so an empty object is rejected.
        return CheckUpdateResponse(update = update ?: throw Util.missingProperty("update", "update", reader))
    }

    override fun toJson(writer: JsonWriter, value: CheckUpdateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update")
        updateAdapter.toJson(writer, value.update)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckUpdateResponse)"

}

/*
{"update":"force" | "optional" |"none"}
 */
