/*
 * Converts ValidatePromoCodeRequest.ServiceIdRequest to and from a JSON object whose only
 * recognised key is "id", which maps to the serviceId property. fromJson skips every other key and
 * requires "id" to be present and non-null. Its errors report both the property name and the JSON
 * name. toJson always writes the single "id" pair.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePromoCodeRequest_ServiceIdRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidatePromoCodeRequest.ServiceIdRequest>() {
    private val options = JsonReader.Options.of("id")
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "serviceId")

    override fun fromJson(reader: JsonReader): ValidatePromoCodeRequest.ServiceIdRequest {
        var serviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws right away, and if several id keys appear, the last one is
                // kept.
                0 -> serviceId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} or {"x":1} reaches here with serviceId still null and fails as
        // missing.
        return ValidatePromoCodeRequest.ServiceIdRequest(serviceId ?: throw Util.missingProperty("serviceId", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value: ValidatePromoCodeRequest.ServiceIdRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.serviceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("ValidatePromoCodeRequest.ServiceIdRequest").append(')')
    }
}
