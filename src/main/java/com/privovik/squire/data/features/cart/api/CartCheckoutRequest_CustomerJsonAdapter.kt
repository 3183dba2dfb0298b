/*
 * Converts CartCheckoutRequest.Customer to and from a JSON object whose four string fields are all
 * required. Reading accepts keys in any order and skips unknown ones. An explicit null fails at
 * once, but a missing key fails only after the object is closed. Writing emits all four keys in
 * declaration order.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CartCheckoutRequest_CustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartCheckoutRequest.Customer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "phone", "email")

    /**
     * One String adapter is shared by all four fields because they have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): CartCheckoutRequest.Customer {
        reader.beginObject()
        // Locals start as null so a key that never appeared can be detected after the loop.
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value such as "firstName":null fails here with unexpectedNull
                // instead of waiting for the end.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                    "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                    "lastName", reader)
                2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                    "phone", reader)
                3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here was absent, so {"firstName":"A","lastName":"B","phone":"1"}
        // throws missingProperty for email.
        return CartCheckoutRequest.Customer(
            firstName = firstName ?: throw Util.missingProperty("firstName",
                "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName",
                "lastName", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone",
                reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartCheckoutRequest.Customer?) {
        // Null input is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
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

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("CartCheckoutRequest.Customer").append(')') }
}
