/*
 * Maps CartCheckoutResponse to and from a JSON object with required id and items keys. The items
 * list goes whole to a List adapter, so each element is handled by whatever adapter Moshi resolves
 * for Item. This class handles only the outer object.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class CartCheckoutResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartCheckoutResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "items")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType builds the List<Item> type so Moshi can look up a list adapter
     * that keeps the element type.
     */
    private val itemsAdapter: JsonAdapter<List<CartCheckoutResponse.Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, CartCheckoutResponse.Item::class.java),
        emptySet(), "items")

    override fun fromJson(reader: JsonReader): CartCheckoutResponse {
        reader.beginObject()
        var id: String? = null
        var items: List<CartCheckoutResponse.Item>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // An empty array decodes to an empty list; only "items":null or a missing key
                    // fails.
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so {"items":[]} is read to the end and then rejected
        // for the missing id.
        return CartCheckoutResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartCheckoutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("CartCheckoutResponse").append(')') }
}
