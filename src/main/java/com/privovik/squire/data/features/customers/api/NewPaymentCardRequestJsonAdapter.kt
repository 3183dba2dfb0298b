/*
 * Moshi adapter for NewPaymentCardRequest, reading and writing a JSON object whose "token" key
 * holds cardToken and whose "isDefault" key holds isDefault. fromJson accepts the fields in any
 * order, skips unknown names, and builds the request only after the object ends; toJson always
 * writes both fields.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewPaymentCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewPaymentCardRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(NewPaymentCardRequest)"

    /**
     * selectName returns the position in this list, so the 0 and 1 branches below depend on the
     * order token, isDefault.
     */
    private val options: Options = Options.of("token", "isDefault")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardToken")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): NewPaymentCardRequest {
        var cardToken: String? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, naming both the property
                // and the JSON key.
                0 -> cardToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardToken", "token", reader)
                1 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A field absent from the object fails here instead.
        return NewPaymentCardRequest(
            cardToken = cardToken ?: throw Util.missingProperty("cardToken", "token", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NewPaymentCardRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.cardToken)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }
}
