/*
 * Moshi adapter that turns a ChangeEmailWithVerificationRequest into a JSON object with one
 * "email" string, and reads such an object back. Reading skips any key it does not know. Both a
 * JSON null and a missing "email" make the read fail.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeEmailWithVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeEmailWithVerificationRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(ChangeEmailWithVerificationRequest)"

    /**
     * "email" sits at index 0 here. selectName returns 0 when it matches that name and -1 for any
     * other name.
     */
    private val options: Options = Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "newEmail")

    override fun fromJson(reader: JsonReader): ChangeEmailWithVerificationRequest {
        var newEmail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, before any later keys are read. If "email" appears
                // twice, the later value overwrites the earlier one.
                0 -> newEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newEmail", "email", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // This runs only after the whole object is read, so {} fails here as a missing property
        // rather than as an unexpected null.
        return ChangeEmailWithVerificationRequest(newEmail = newEmail ?: throw Util.missingProperty("newEmail", "email", reader))
    }

    override fun toJson(writer: JsonWriter, value: ChangeEmailWithVerificationRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        // The name has to be written before the value, because inside an object JsonWriter expects
        // a key and value in pairs.
        stringAdapter.toJson(writer, value.newEmail)
        writer.endObject()
    }
}
