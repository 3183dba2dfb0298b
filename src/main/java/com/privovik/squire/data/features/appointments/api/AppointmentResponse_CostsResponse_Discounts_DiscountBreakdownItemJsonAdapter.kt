/*
 * Reads and writes one discount breakdown entry. Its "type" value goes through the adapter Moshi
 * supplies for the nested Type class, and its "amount" is a Long. fromJson collects both values in
 * any key order and then builds the item. toJson always writes "type" first and "amount" second.
 * Both keys are required: a null value fails immediately inside the loop, and a missing key fails
 * after endObject.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AppointmentResponse_CostsResponse_Discounts_DiscountBreakdownItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem>() {
    private val options: JsonOptions = JsonOptions.of("type", "amount")
    /**
     * Type is resolved through Moshi, not read as plain text here, so how an unrecognised type
     * value is handled depends on that adapter.
     */
    private val typeAdapter: JsonAdapter<AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type> = moshi.adapter(AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type::class.java,
      emptySet(), "type")
    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "amount")

    override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem {
        var _reader = reader
        var type: AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type? = null
        var amount: Long? = null
        _reader.beginObject()

        while (_reader.hasNext()) {
            // Example: for {"amount": 500, "extra": 1, "type": …}, amount is set from index 1,
            // "extra" is skipped through -1, and type is set from index 0.
            when (_reader.selectName(this.options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> type = this.typeAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("type",
                  "type", _reader)
                1 -> amount = this.amountAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("amount",
                  "amount", _reader)
            }
        }
        _reader.endObject()
        // If either variable is still null here, its key was absent, so missingProperty throws for
        // the first one missing, starting with type.
        return AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem(
          type = type ?: throw Util.missingProperty("type", "type", _reader),
          amount = amount ?: throw Util.missingProperty("amount", "amount", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem?) {
        var _writer = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("type")
        this.typeAdapter.toJson(_writer, value.type)
        _writer.name("amount")
        this.amountAdapter.toJson(_writer, value.amount)
        _writer.endObject()
    }

    /**
     * The capacity 87 matches the output: 21 for the prefix, 65 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(87) {
        var it = this
        it.append("GeneratedJsonAdapter(").append("AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem").append(')') }
}
