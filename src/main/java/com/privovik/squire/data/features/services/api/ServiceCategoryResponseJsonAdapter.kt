/*
 * Converts ServiceCategoryResponse to and from a two-key JSON object. Each key is matched through
 * options and read with one shared String adapter. Both required keys are checked once the object
 * closes.
 */
package com.privovik.squire.data.features.services.api

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceCategoryResponse>() {

    /**
     * Index 0 is id and index 1 is name, matching the when branches below.
     */
    private val options: Options = Options.of(
        ID,
        NAME
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), ID)

    override fun fromJson(reader: JsonReader): ServiceCategoryResponse {
        reader.beginObject()

        var id: String? = null // id
        var name: String? = null // name

        // Unknown keys return -1 and are skipped, name and value; a repeated id or name keeps the
        // last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(ID, ID, reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(NAME, NAME, reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object that lacks either key, such as one holding only id, fails here naming the
        // missing property.
        return ServiceCategoryResponse(
            id ?: throw Util.missingProperty(ID, ID, reader),
            name ?: throw Util.missingProperty(NAME, NAME, reader),
        )
    }

    /**
     * Null is refused; wrap the adapter in nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value: ServiceCategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name(ID).also { stringAdapter.toJson(writer, value.id) }
        writer.name(NAME).also { stringAdapter.toJson(writer, value.name) }

        writer.endObject()
    }

    /**
     * 45 is the exact length of the result: 21 for the prefix, 23 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("ServiceCategoryResponse")
        append(')')
    }

    private companion object Keys {
        const val ID = "id"
        const val NAME = "name"
    }
}
