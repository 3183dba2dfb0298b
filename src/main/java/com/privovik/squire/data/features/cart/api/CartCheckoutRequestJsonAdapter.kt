/*
 * Reads and writes CartCheckoutRequest as a JSON object with four keys. fromJson scans keys in any
 * order into nullable locals and builds the object only after the closing brace, throwing if a
 * boolean is absent or null. toJson writes the four keys in a fixed order using adapters resolved
 * once from the constructor's Moshi.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CartCheckoutRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartCheckoutRequest>() {

    /**
     * The index order here is what the when branches in fromJson match: 0 customerId, 1 customer,
     * 2 isReservation, 3 isBookNoPay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "customer", "isReservation", "isBookNoPay")

    private val customerIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerId")

    private val customerAdapter: JsonAdapter<CartCheckoutRequest.Customer?> = moshi.adapter(CartCheckoutRequest.Customer::class.java, emptySet(), "customer")

    /**
     * Serves both boolean fields, isReservation and isBookNoPay.
     */
    private val isReservationAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isReservation")

    override fun fromJson(reader: JsonReader): CartCheckoutRequest {
        reader.beginObject()
        var customerId: String? = null
        var customer: CartCheckoutRequest.Customer? = null
        // Booleans are boxed so a key that never appeared can be told apart from false until the
        // loop ends.
        var isReservation: Boolean? = null
        var isBookNoPay: Boolean? = null
        while (reader.hasNext()) {
            // A key repeated in the input is read each time, so its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    customerId = customerIdAdapter.fromJson(reader)
                }
                1 -> {
                    customer = customerAdapter.fromJson(reader)
                }
                2 -> {
                    isReservation = isReservationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isReservation", "isReservation", reader)
                }
                3 -> {
                    isBookNoPay = isReservationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBookNoPay", "isBookNoPay", reader)
                }
                -1 -> {
                    // Unknown keys give -1 and are skipped together with their value, so
                    // {"extra":1,"isReservation":true,"isBookNoPay":false} still decodes.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run only here, after endObject: an object without isBookNoPay is read to
        // the end and then missingProperty is thrown.
        return CartCheckoutRequest(
            customerId = customerId,
            customer = customer,
            isReservation = isReservation ?: throw Util.missingProperty("isReservation",
                "isReservation", reader),
            isBookNoPay = isBookNoPay ?: throw Util.missingProperty("isBookNoPay",
                "isBookNoPay", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartCheckoutRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        customerIdAdapter.toJson(writer, value_.customerId)
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        writer.name("isReservation")
        isReservationAdapter.toJson(writer, value_.isReservation)
        writer.name("isBookNoPay")
        isReservationAdapter.toJson(writer, value_.isBookNoPay)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the type name, 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("CartCheckoutRequest").append(')') }
}
