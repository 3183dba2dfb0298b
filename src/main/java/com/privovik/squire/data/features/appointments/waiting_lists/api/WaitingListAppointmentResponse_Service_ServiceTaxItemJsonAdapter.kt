/*
 * Converts between JSON objects and ServiceTaxItem, the per-tax entry inside a service, using
 * Moshi's streaming reader and writer. fromJson reads the id and addToPrice keys into locals,
 * skips any other key, and builds the item only once both have been seen. toJson writes the two
 * keys back.
 */
package com.privovik.squire.data.features.appointments.waiting_lists.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class
WaitingListAppointmentResponse_Service_ServiceTaxItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WaitingListAppointmentResponse.Service.ServiceTaxItem>() {
    // In selectName results, id maps to index 0 and addToPrice to 1.
    private val options: JsonReader.Options = JsonReader.Options.of("id", "addToPrice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "addToPrice")

    override fun toString(): String {
        return "GeneratedJsonAdapter(WaitingListAppointmentResponse.Service.ServiceTaxItem)"
    }

    override fun fromJson(
        reader: JsonReader): WaitingListAppointmentResponse.Service.ServiceTaxItem {
        var id: String? = null
        var addToPrice: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // Both fields are required. A JSON null throws unexpectedNull here, and a missing
                // key throws missingProperty when the item is built.
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }

                1 -> {
                    addToPrice = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addToPrice", "addToPrice", reader)
                }
            }
        }
        reader.endObject()
        // A repeated key keeps only its last value, since each match overwrites the local.
        return WaitingListAppointmentResponse.Service.ServiceTaxItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            addToPrice = addToPrice ?: throw Util.missingProperty("addToPrice", "addToPrice",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter,
        value: WaitingListAppointmentResponse.Service.ServiceTaxItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("addToPrice")
        booleanAdapter.toJson(writer, value.addToPrice)
        writer.endObject()
    }
}
