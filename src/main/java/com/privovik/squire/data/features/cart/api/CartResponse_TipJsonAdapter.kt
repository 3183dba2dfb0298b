/*
 * Serialises CartResponse.Tip as a two-property JSON object, with percentage optional and amount
 * required. fromJson reads the pair in any order, skips unknown keys and rejects a missing or null
 * amount.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CartResponse_TipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartResponse.Tip>() {
    private val options: JsonReader.Options = JsonReader.Options.of("percentage", "amount")

    /**
     * A boxed Integer lookup, so that a null or absent percentage can be represented.
     */
    private val percentageAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "percentage")

    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): CartResponse.Tip {
        reader.beginObject()

        var percentage: Int? = null
        var amount: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For example, {"amount": 500} yields percentage null and amount 500, while
                // {"percentage": 10} throws because amount is missing.
                0 -> percentage = percentageAdapter.fromJson(reader)
                1 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
            }
        }
        reader.endObject()
        return CartResponse.Tip(
            percentage = percentage,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * Writes percentage before amount, even when percentage is null.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse.Tip?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percentage")
        percentageAdapter.toJson(writer, value_.percentage)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * 38 is 21 characters of prefix, plus 16 of class name, plus 1 parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CartResponse.Tip")
        append(')')
    }
}
