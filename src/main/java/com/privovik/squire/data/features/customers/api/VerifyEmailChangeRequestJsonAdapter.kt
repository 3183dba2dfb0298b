/*
 * Moshi adapter for VerifyEmailChangeRequest: a JSON object with the required string fields "code"
 * and "email", both read and written through one String adapter. Unknown keys are skipped, and
 * both keys are always written, code first.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyEmailChangeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyEmailChangeRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(VerifyEmailChangeRequest)"

    /**
     * Index 0 is code and index 1 is email in the fromJson branches.
     */
    private val options: Options = Options.of("code", "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): VerifyEmailChangeRequest {
        var code: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either field throws here, while an absent field throws when
                // the request is built after endObject.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return VerifyEmailChangeRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyEmailChangeRequest?) {
        // Writing a null request is refused; only a nullSafe() wrapper handles null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
