/*
 * Reads and writes SurveyStatusUpdateBody as a JSON object with the single key status. Reading
 * skips unknown keys and throws if status is JSON null. It throws again after the object closes if
 * status never appeared. There is no default, so the constructor is called directly, and if status
 * occurs twice the later value wins.
 */
package com.privovik.surveys.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SurveyStatusUpdateBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyStatusUpdateBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "status"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    override fun fromJson(reader: JsonReader): SurveyStatusUpdateBody {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                }
            }
        }
        reader.endObject()

        // Absence is detected here rather than in the loop, because it is only known once every
        // key has been seen.
        return SurveyStatusUpdateBody(
            status = status ?: throw Util.missingProperty(
                "status", "status", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SurveyStatusUpdateBody?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The status text is written exactly as stored; nothing here limits it to SurveyStatus
        // names.
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SurveyStatusUpdateBody)"
}
