/*
 * Converts CreateCustomerRequest to and from a JSON object of four required strings through one
 * shared string adapter. Reading fills local variables by option index, skips unknown names, and
 * builds the object only after the whole JSON object is consumed. Writing emits the four names in
 * the same order.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateCustomerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCustomerRequest>() {
    /**
     * The index of each name here is what selectName returns, matching the when branches 0 to 3.
     */
    private val options: Options = Options.of("firstName", "lastName", "phone", "email")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")
    
/**
 * Capacity 43 is 21 characters of prefix, 21 of class name and 1 for the parenthesis.
 */
override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateCustomerRequest").append(')')
    }
    
override
        fun fromJson(reader: JsonReader): CreateCustomerRequest {
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected immediately, unlike an absent key, which is reported
                // only after the loop.
                0 -> firstName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("firstName", "firstName", reader)
                
                1 -> lastName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("lastName", "lastName", reader)
                
                2 -> phone = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("phone", "phone", reader)
                
                3 -> email = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("email", "email", reader)
                
                -1 -> {
                    // Unknown keys and their values are dropped so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property has a default, so no mask is kept; the first missing one, checked from
        // firstName to email, raises missingProperty.
        return CreateCustomerRequest(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }
    
override fun toJson(writer: JsonWriter, value_: CreateCustomerRequest?) {
        // Null input throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
