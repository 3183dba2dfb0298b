/*
 * Moshi adapter that turns a ChangePhoneWithVerificationRequest into a JSON object with one
 * "phone" string, and reads such an object back. Reading ignores keys other than "phone". The
 * value must be present and non-null, or the read throws.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePhoneWithVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePhoneWithVerificationRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(ChangePhoneWithVerificationRequest)"

    /**
     * "phone" is the only name in this table, so selectName yields 0 for it and -1 for anything
     * else.
     */
    private val options: Options = Options.of("phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "newPhone")

    override fun fromJson(reader: JsonReader): ChangePhoneWithVerificationRequest {
        var newPhone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws immediately. When the key repeats, the last value wins.
                0 -> newPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPhone", "phone", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // {} or an object with only unknown keys reaches this line with newPhone still null. It
        // then fails as a missing property.
        return ChangePhoneWithVerificationRequest(newPhone = newPhone ?: throw Util.missingProperty("newPhone", "phone", reader))
    }

    override fun toJson(writer: JsonWriter, value: ChangePhoneWithVerificationRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phone")
        // The name and value calls must stay paired in this order to keep the writer in a valid
        // state.
        stringAdapter.toJson(writer, value.newPhone)
        writer.endObject()
    }
}
