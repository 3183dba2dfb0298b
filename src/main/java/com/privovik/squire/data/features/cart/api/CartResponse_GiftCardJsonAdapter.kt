/*
 * Reads and writes a gift card object whose only field is a required string, "code". Other keys
 * are skipped, and a null or absent code makes parsing fail.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for [CartResponse.GiftCard]
 */
class CartResponse_GiftCardJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse.GiftCard>() {

    val options: JsonReader.Options = JsonReader.Options.of("code")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CartResponse.GiftCard {
        reader.beginObject()
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for code throws here. If "code" appears twice, the last value wins.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                else -> {}
            }
        }
        reader.endObject()
        // code is still null here only when the key never appeared, and in that case
        // missingProperty is raised.
        return CartResponse.GiftCard(
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    /**
     * A null gift card is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse.GiftCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * 43 is the length of the appended label.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(CartResponse.GiftCard)")
    }
}
