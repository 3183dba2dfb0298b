/*
 * Reads and writes one cart adjustment object in the same way as the cart adapter: keys are
 * matched by position in options, values are held in locals, and the Adjustment is built once the
 * object ends. type, amount and isFee are required, and name is the only optional field.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for [CartResponse.Adjustment]
 */
class CartResponse_AdjustmentJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse.Adjustment>() {

    /**
     * Index order fixes the branch numbers: "type" is 0, "amount" 1, "isFee" 2 and "name" 3.
     */
    val options: JsonReader.Options = JsonReader.Options.of("type", "amount", "isFee", "name")

    val typeAdapter: JsonAdapter<CartResponse.Adjustment.Type> =
        moshi.adapter(CartResponse.Adjustment.Type::class.java, emptySet(), "type")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFee")

    /**
     * No null check follows this adapter's result, so a missing "name" and an explicit null both
     * leave name as null.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): CartResponse.Adjustment {
        reader.beginObject()
        var amount: Long? = null
        var isFee: Boolean? = null
        var type: CartResponse.Adjustment.Type? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // amount is read as a Long, and a JSON null is rejected here with both the
                // property name and the key name.
                1 -> amount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> isFee = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFee", "isFee", reader)
                // This branch may store null, and that null goes straight to the constructor with
                // no missing-property check.
                3 -> name = nullableStringAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return CartResponse.Adjustment(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            isFee = isFee ?: throw Util.missingProperty("isFee", "isFee", reader),
            name = name,
        )
    }

    /**
     * A null adjustment is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse.Adjustment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.name("isFee")
        booleanAdapter.toJson(writer, value_.isFee)
        writer.name("name")
        // name is always written, even when it is null, through the nullable adapter, so the
        // writer's own null handling decides what appears in the output.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 45 is the length of the appended label.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(CartResponse.Adjustment)")
    }
}
