/*
 * Converts one CartCheckoutResponse.Item object. id must be present and non-null, while
 * referenceId may be absent or null, and both of those cases give a null property. Unknown keys
 * are skipped, and writing hands both fields to the writer, id first.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CartCheckoutResponse_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartCheckoutResponse.Item>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "referenceId")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A separate nullable String adapter; unlike idAdapter, a null result from it is kept rather
     * than rejected.
     */
    private val referenceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referenceId")

    override fun fromJson(reader: JsonReader): CartCheckoutResponse.Item {
        reader.beginObject()
        var id: String? = null
        var referenceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // There is no null check here, so {"id":"7","referenceId":null} yields
                    // Item("7", null).
                    referenceId = referenceIdAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id throws missingProperty only now, after the whole object has been consumed.
        return CartCheckoutResponse.Item(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            referenceId = referenceId
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartCheckoutResponse.Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("referenceId")
        referenceIdAdapter.toJson(writer, value_.referenceId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("CartCheckoutResponse.Item").append(')') }
}
