/*
 * Converts CartResponse.Payment to and from a JSON object with type, amount and giftCard
 * properties. type is decoded by the adapter Moshi supplies for the Payment.Type class, amount as
 * a non-null Long, and giftCard as an optional nested object. Values are collected while
 * streaming, and the required type and amount are verified only after the object ends.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CartResponse_PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartResponse.Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "amount", "giftCard")

    private val typeAdapter: JsonAdapter<CartResponse.Payment.Type> = moshi.adapter(CartResponse.Payment.Type::class.java, emptySet(), "type")

    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    private val giftCardAdapter: JsonAdapter<CartResponse.GiftCard?> = moshi.adapter(CartResponse.GiftCard::class.java, emptySet(), "giftCard")

    override fun fromJson(reader: JsonReader): CartResponse.Payment {
        reader.beginObject()

        var type: CartResponse.Payment.Type? = null
        var amount: Long? = null
        var giftCard: CartResponse.GiftCard? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // type and amount reject an explicit null here. Only giftCard may be null or
                // missing.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> giftCard = giftCardAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An object that lacks both type and amount throws for type, because it is checked first.
        return CartResponse.Payment(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            giftCard = giftCard
        )
    }

    /**
     * Emits the three names in a fixed order, whatever order they had when they were read.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse.Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("giftCard")
        giftCardAdapter.toJson(writer, value_.giftCard)
        writer.endObject()
    }

    /**
     * 42 is a 21-character prefix, plus a 20-character class name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CartResponse.Payment")
        append(')')
    }
}
