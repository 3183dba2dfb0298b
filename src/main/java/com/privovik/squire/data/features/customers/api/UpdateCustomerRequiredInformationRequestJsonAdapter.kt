/*
 * Moshi adapter for UpdateCustomerRequiredInformationRequest. firstName and lastName go through a
 * non-null String adapter and must be present and non-null, while email and phone go through a
 * nullable one and may be absent or null. Unknown keys are skipped, and toJson writes all four
 * keys in the same order as the options list.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCustomerRequiredInformationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCustomerRequiredInformationRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(UpdateCustomerRequiredInformationRequest)"

    /**
     * The branch numbers 0 to 3 in fromJson are positions in this list, so reordering it would
     * assign values to the wrong fields.
     */
    private val options: Options = Options.of("firstName", "lastName", "email", "phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): UpdateCustomerRequiredInformationRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null firstName or lastName fails immediately, naming the property and the key.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                // email and phone accept null, so {"firstName":"A","lastName":"B"} reads with both
                // left null.
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The checks for missing names run only here, after the whole object has been read.
        return UpdateCustomerRequiredInformationRequest(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            email = email,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateCustomerRequiredInformationRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
