/*
 * Converts a cart JSON object to and from CartResponse using Moshi's streaming reader and writer.
 * The constructor asks the Moshi instance for one adapter per value type. fromJson matches each
 * key against a fixed options table, hands the value to the matching adapter, and keeps the result
 * in a local until the object closes. Only then is the CartResponse built, so a required key that
 * never appeared fails after the whole object has been read. Nested lists and the breakdown are
 * parsed by whatever adapters Moshi supplies for those types.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Currency

/**
 * Adapter for [CartResponse]
 */
class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {

    /**
     * A key's position here is its branch number in fromJson: "id" is 0, "shopId" is 2 and
     * "totalBeforeDiscount" is 8. Reordering or inserting a key without renumbering the when
     * branches would store values in the wrong field.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "currency", "shopId", "items", "adjustments", "payments", "taxAmount", "breakdown",
        "totalBeforeDiscount",
    )

    /**
     * Shared by id and shopId. A JSON null for either comes back as null and is then rejected by
     * the unexpectedNull check, instead of being stored.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Moshi.adapter throws if it has no adapter for Currency, so that gap shows up when this
     * adapter is constructed rather than when a cart is parsed.
     */
    val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")

    val listOfItemAdapter: JsonAdapter<List<CartResponse.Item>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartResponse.Item::class.java),
        emptySet(),
        "items",
    )

    val listOfAdjustmentAdapter: JsonAdapter<List<CartResponse.Adjustment>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartResponse.Adjustment::class.java),
        emptySet(),
        "adjustments",
    )

    val listOfPaymentAdapter: JsonAdapter<List<CartResponse.Payment>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartResponse.Payment::class.java),
        emptySet(),
        "payments",
    )

    /**
     * Reused for both taxAmount and totalBeforeDiscount, though it is looked up under the first
     * name only.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "taxAmount")

    val breakdownAdapter: JsonAdapter<CartResponse.Breakdown> =
        moshi.adapter(CartResponse.Breakdown::class.java, emptySet(), "breakdown")

    override fun fromJson(reader: JsonReader): CartResponse {
        reader.beginObject()
        // Every field starts as null, so after the loop a null means the key never arrived. A key
        // that appears twice simply overwrites the earlier value.
        var totalBeforeDiscount: Long? = null
        var taxAmount: Long? = null
        var id: String? = null
        var currency: Currency? = null
        var shopId: String? = null
        var items: List<CartResponse.Item>? = null
        var adjustments: List<CartResponse.Adjustment>? = null
        var payments: List<CartResponse.Payment>? = null
        var breakdown: CartResponse.Breakdown? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key not listed. The -1
            // branch skips both the name and the value, so extra fields are ignored rather than
            // rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but holds JSON null fails here at once, with the reader's
                // path in the error, instead of waiting for the missing-property check after the
                // loop.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> currency = currencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                2 -> shopId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shopId", "shopId", reader)
                3 -> items = listOfItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                4 -> adjustments = listOfAdjustmentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adjustments", "adjustments", reader)
                5 -> payments = listOfPaymentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payments", "payments", reader)
                6 -> taxAmount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taxAmount", "taxAmount", reader)
                7 -> breakdown = breakdownAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("breakdown", "breakdown", reader)
                8 -> totalBeforeDiscount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalBeforeDiscount", "totalBeforeDiscount", reader)
                else -> {}
            }
        }
        // Once the object is closed, any required value still null raises missingProperty, which
        // is given both the property name and the JSON key. Evaluation stops at the first throw,
        // so the first missing field in constructor-argument order is the one reported.
        reader.endObject()
        return CartResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            shopId = shopId ?: throw Util.missingProperty("shopId", "shopId", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            adjustments = adjustments
                ?: throw Util.missingProperty("adjustments", "adjustments", reader),
            payments = payments ?: throw Util.missingProperty("payments", "payments", reader),
            taxAmount = taxAmount ?: throw Util.missingProperty("taxAmount", "taxAmount", reader),
            breakdown = breakdown ?: throw Util.missingProperty("breakdown", "breakdown", reader),
            totalBeforeDiscount = totalBeforeDiscount
                ?: throw Util.missingProperty("totalBeforeDiscount", "totalBeforeDiscount", reader),
        )
    }

    /**
     * A null cart is refused rather than written as JSON null. Keys are then written in options
     * order, whatever order the parsed input had.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("shopId")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("items")
        listOfItemAdapter.toJson(writer, value_.items)
        writer.name("adjustments")
        listOfAdjustmentAdapter.toJson(writer, value_.adjustments)
        writer.name("payments")
        listOfPaymentAdapter.toJson(writer, value_.payments)
        writer.name("taxAmount")
        longAdapter.toJson(writer, value_.taxAmount)
        writer.name("breakdown")
        breakdownAdapter.toJson(writer, value_.breakdown)
        writer.name("totalBeforeDiscount")
        longAdapter.toJson(writer, value_.totalBeforeDiscount)
        writer.endObject()
    }

    /**
     * The capacity 34 is exactly the length of the appended label, so the builder never grows.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(CartResponse)")
    }
}
