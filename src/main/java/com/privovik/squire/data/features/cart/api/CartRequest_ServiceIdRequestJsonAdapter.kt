/*
 * Maps CartRequest.ServiceIdRequest to a JSON object with a single key, "id", that holds the
 * serviceId property. The value is required: fromJson throws on a null or missing id, and toJson
 * always writes it under "id".
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartRequest_ServiceIdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartRequest.ServiceIdRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Errors report the property name serviceId together with the JSON key "id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceId")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CartRequest.ServiceIdRequest {
        return run {
            var serviceId: String? = null

            reader.beginObject()

            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Any key other than id is skipped along with its value.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        // A JSON null id throws here rather than waiting for the missing check.
                        serviceId =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "id", reader)
                    }

                }
            }

            reader.endObject()
            // If no id key was seen, missingProperty throws instead of building an object.
            CartRequest.ServiceIdRequest(serviceId ?: throw Util.missingProperty("serviceId", "id", reader))
        }.let {
            return it
        }
    }

    override fun toJson(writer: JsonWriter, value: CartRequest.ServiceIdRequest?) {
        if (value == null) {
            // A null request is refused; wrap the adapter with nullSafe to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.serviceId)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(CartRequest.ServiceIdRequest)")
        val sb2 = sb.toString()
        return sb2
    }
}
