/*
 * Moshi adapter for VerifyPhoneChangeRequest, built the same way for "code" and "phone". Both are
 * required strings sharing one String adapter, other keys are skipped when reading, and toJson
 * writes code and then phone.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyPhoneChangeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPhoneChangeRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(VerifyPhoneChangeRequest)"

    /**
     * The when branches in fromJson use these positions: 0 for code and 1 for phone.
     */
    private val options: Options = Options.of("code", "phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): VerifyPhoneChangeRequest {
        var code: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code or phone throws immediately, naming the property and the
                // key.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key missing from the object throws here; for {"code":"1234"} the phone check fails.
        return VerifyPhoneChangeRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyPhoneChangeRequest?) {
        // A null request throws; it must be wrapped in nullSafe() to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
