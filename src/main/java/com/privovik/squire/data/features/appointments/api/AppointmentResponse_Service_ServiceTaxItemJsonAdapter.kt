/*
 * Converts a service's tax entry, an id with an addToPrice flag, between JSON and
 * AppointmentResponse.Service.ServiceTaxItem. Both keys are required. fromJson stores each matched
 * value in a nullable slot, skips unknown keys, and after endObject throws missingProperty for any
 * slot still null. toJson writes both keys in the same order as the options table.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentResponse_Service_ServiceTaxItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppointmentResponse.Service.ServiceTaxItem>() {
    private val options:
            Options =
        Options.of(
            "id",
            "addToPrice"
        )
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val addToPriceAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(), "addToPrice"
        )
    override fun fromJson(reader: JsonReader): AppointmentResponse.Service.ServiceTaxItem {
        var result0: String? = null
        // Starts as null rather than false, so a missing addToPrice is reported as an error
        // instead of silently becoming false.
        var result1: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 branch skips both the name and the value of an unknown key, which keeps the
            // reader aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    // A literal null flag fails here with unexpectedNull, and a repeated key
                    // overwrites the earlier value.
                    result1 = addToPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addToPrice", "addToPrice", reader
                    )
                }
            }
        }
        reader.endObject()
        return AppointmentResponse.Service.ServiceTaxItem(
            id =
            result0 ?: throw Util.missingProperty("id", "id", reader),
            addToPrice = result1 ?: throw Util.missingProperty("addToPrice", "addToPrice", reader)
        )
    }

    /**
     * Refuses null values; callers that need nullable tax items must use nullSafe() on this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: AppointmentResponse.Service.ServiceTaxItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("addToPrice")
        addToPriceAdapter.toJson(writer, value.addToPrice)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AppointmentResponse.Service.ServiceTaxItem)"
}
