/*
 * Reads and writes CartResponse.Item.SubItem objects through Moshi, mapping five named JSON
 * properties. The plain strings share one non-null String adapter, referenceId uses a nullable
 * one, and rangeDisplayPrice is handed to the adapter Moshi supplies for
 * ShopServiceResponse.Range. fromJson gathers values in locals while streaming the object and
 * enforces required properties only after the closing brace. toJson emits the five names in the
 * same order every time.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.squire.data.features.services.api.ShopServiceResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CartResponse_Item_SubItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartResponse.Item.SubItem>() {
    /**
     * The index returned by selectName maps onto the when branches: 0 id, 1 referenceId, 2 name, 3
     * type, 4 rangeDisplayPrice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "referenceId", "name", "type", "rangeDisplayPrice")

    /**
     * Serves id, name and type alike, since all three are non-null strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val referenceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referenceId")

    private val rangeDisplayPriceAdapter: JsonAdapter<ShopServiceResponse.Range> = moshi.adapter(ShopServiceResponse.Range::class.java, emptySet(), "rangeDisplayPrice")

    override fun fromJson(reader: JsonReader): CartResponse.Item.SubItem {
        reader.beginObject()

        var id: String? = null
        var referenceId: String? = null
        var name: String? = null
        var type: String? = null
        var rangeDisplayPrice: ShopServiceResponse.Range? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required string throws immediately. For a duplicated key,
                // the last occurrence wins.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> referenceId = referenceIdAdapter.fromJson(reader)
                2 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> type = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // The nested Range object is read whole by its own adapter, which leaves the
                // reader positioned at the next key.
                4 -> rangeDisplayPrice = rangeDisplayPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rangeDisplayPrice", "rangeDisplayPrice", reader)
            }
        }
        reader.endObject()
        // Only referenceId may be absent. Any other missing key throws, and the checks run in the
        // order id, name, type, rangeDisplayPrice.
        return CartResponse.Item.SubItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            referenceId = referenceId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            rangeDisplayPrice = rangeDisplayPrice ?: throw Util.missingProperty("rangeDisplayPrice", "rangeDisplayPrice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartResponse.Item.SubItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("referenceId")
        referenceIdAdapter.toJson(writer, value_.referenceId)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("type")
        idAdapter.toJson(writer, value_.type)
        writer.name("rangeDisplayPrice")
        rangeDisplayPriceAdapter.toJson(writer, value_.rangeDisplayPrice)
        writer.endObject()
    }

    /**
     * 47 is 21 characters of prefix, plus 25 for the class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CartResponse.Item.SubItem")
        append(')')
    }
}
