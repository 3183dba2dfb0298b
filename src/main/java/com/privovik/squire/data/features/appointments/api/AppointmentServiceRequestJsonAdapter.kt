/*
 * Reads and writes AppointmentServiceRequest as a JSON object holding one required string,
 * serviceId. fromJson consumes the whole object, ignoring other keys, then builds the request;
 * toJson writes the single key.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentServiceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppointmentServiceRequest>() {
    private val options: Options = Options.of("serviceId")
    private val serviceIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceId"
    )
    /**
     * For example, {"serviceId":"a1","x":2} yields serviceId "a1" with x skipped,
     * {"serviceId":null} throws unexpectedNull, and {} throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): AppointmentServiceRequest {
        var result0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If serviceId appears twice, the later value overwrites the earlier one.
                    result0 = serviceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceId",
                        "serviceId", reader
                    )
                }
            }
        }
        reader.endObject()
        return AppointmentServiceRequest(
            serviceId =
            result0 ?: throw Util.missingProperty("serviceId", "serviceId", reader)
        )
    }

    /**
     * Throws on a null request rather than writing JSON null; wrap the adapter with nullSafe()
     * when nulls must be written.
     */
    override fun toJson(writer: JsonWriter, value: AppointmentServiceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        serviceIdAdapter.toJson(writer, value.serviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentServiceRequest)"
}
