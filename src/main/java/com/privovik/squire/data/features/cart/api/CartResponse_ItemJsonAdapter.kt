/*
 * Converts a cart item between JSON and CartResponse.Item using Moshi, reading and writing nine
 * named properties. Each property value goes through an adapter obtained from the Moshi instance
 * at construction, so the nested barber, tip and sub-item objects are handled by their own
 * adapters. fromJson streams the object into local nullable variables and checks required
 * properties only after endObject. toJson writes every property in one fixed order. The adapter
 * keeps no mutable state between calls.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CartResponse_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartResponse.Item>() {
    /**
     * Names are matched by position: the index that selectName returns (0 for id up to 8 for
     * subItems) picks the branch in fromJson, so reordering this list means renumbering the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "referenceId", "name", "barber", "availableTips", "priceWithoutTaxes", "defaultTip", "tipAmount", "subItems")

    /**
     * A non-null String adapter, shared by both the id and name properties.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val referenceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referenceId")

    private val barberAdapter: JsonAdapter<CartResponse.Barber?> = moshi.adapter(CartResponse.Barber::class.java, emptySet(), "barber")

    private val availableTipsAdapter: JsonAdapter<List<CartResponse.Tip>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CartResponse.Tip::class.java), emptySet(), "availableTips")

    private val priceWithoutTaxesAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "priceWithoutTaxes")

    private val defaultTipAdapter: JsonAdapter<CartResponse.Tip?> = moshi.adapter(CartResponse.Tip::class.java, emptySet(), "defaultTip")

    /**
     * Looked up with the boxed Long type, unlike priceWithoutTaxes, because tipAmount may be null.
     */
    private val tipAmountAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "tipAmount")

    private val subItemsAdapter: JsonAdapter<List<CartResponse.Item.SubItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, CartResponse.Item.SubItem::class.java), emptySet(), "subItems")

    /**
     * If a key appears twice in the input, the later value overwrites the earlier one. Keys not
     * listed in options are skipped together with their values. A required property that is
     * explicit null or absent ends in a JsonDataException built by Util.
     */
    override fun fromJson(reader: JsonReader): CartResponse.Item {
        reader.beginObject()

        var id: String? = null
        var referenceId: String? = null
        var name: String? = null
        var barber: CartResponse.Barber? = null
        var availableTips: List<CartResponse.Tip>? = null
        var priceWithoutTaxes: Long? = null
        var defaultTip: CartResponse.Tip? = null
        var tipAmount: Long? = null
        var subItems: List<CartResponse.Item.SubItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value are consumed so the reader
                    // stays aligned on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required property fails at once here, while a missing one
                // fails only when the Item is built below.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Optional properties accept null and stay null when they are absent.
                1 -> referenceId = referenceIdAdapter.fromJson(reader)
                2 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> barber = barberAdapter.fromJson(reader)
                4 -> availableTips = availableTipsAdapter.fromJson(reader)
                5 -> priceWithoutTaxes = priceWithoutTaxesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceWithoutTaxes", "priceWithoutTaxes", reader)
                6 -> defaultTip = defaultTipAdapter.fromJson(reader)
                7 -> tipAmount = tipAmountAdapter.fromJson(reader)
                8 -> subItems = subItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subItems", "subItems", reader)
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so if both id and name are absent, the
        // error names id.
        return CartResponse.Item(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            referenceId = referenceId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            barber = barber,
            availableTips = availableTips,
            priceWithoutTaxes = priceWithoutTaxes ?: throw Util.missingProperty("priceWithoutTaxes", "priceWithoutTaxes", reader),
            defaultTip = defaultTip,
            tipAmount = tipAmount,
            subItems = subItems ?: throw Util.missingProperty("subItems", "subItems", reader)
        )
    }

    /**
     * Writes all nine names, including the nullable ones. A null Item is rejected here instead of
     * being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse.Item?) {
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
        writer.name("barber")
        barberAdapter.toJson(writer, value_.barber)
        writer.name("availableTips")
        availableTipsAdapter.toJson(writer, value_.availableTips)
        writer.name("priceWithoutTaxes")
        priceWithoutTaxesAdapter.toJson(writer, value_.priceWithoutTaxes)
        writer.name("defaultTip")
        defaultTipAdapter.toJson(writer, value_.defaultTip)
        writer.name("tipAmount")
        tipAmountAdapter.toJson(writer, value_.tipAmount)
        writer.name("subItems")
        subItemsAdapter.toJson(writer, value_.subItems)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 characters of prefix, 17 of class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CartResponse.Item")
        append(')')
    }
}
