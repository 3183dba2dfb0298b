/*
 * Moshi adapter for PaymentCardUpdateRequest: a JSON object with a single required boolean
 * "isDefault". Other keys are skipped on reading, and only isDefault is written.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCardUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCardUpdateRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(PaymentCardUpdateRequest)"

    /**
     * Index 0 here is the only matched branch in fromJson.
     */
    private val options: Options = Options.of("isDefault")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): PaymentCardUpdateRequest {
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null isDefault throws at once, and a missing one throws after the object is
                // read, so {} is rejected and never defaults to false.
                0 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return PaymentCardUpdateRequest(
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentCardUpdateRequest?) {
        // This adapter cannot write a null request itself; only a nullSafe() wrapper accepts one.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }
}
