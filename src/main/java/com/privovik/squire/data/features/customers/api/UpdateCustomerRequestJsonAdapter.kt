/*
 * Moshi adapter for UpdateCustomerRequest, whose firstName and lastName are both optional. One
 * nullable String adapter serves both fields, and reading never fails for a missing or null name.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCustomerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCustomerRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(UpdateCustomerRequest)"

    private val options: Options = Options.of("firstName", "lastName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): UpdateCustomerRequest {
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and an explicit null both leave the field null, so the two cannot
                // be told apart after reading; an object with only lastName gives a null
                // firstName.
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return UpdateCustomerRequest(
            firstName = firstName,
            lastName = lastName
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateCustomerRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("firstName")
        // Both names are always written. A null name goes out as JSON null when the writer
        // serializes nulls; otherwise Moshi's JsonWriter drops it together with its key.
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }
}
