/*
 * Reads and writes the gift card part of a cost response, an object whose only field is a Long
 * "amount". fromJson skips every other key. It fails when "amount" is null or missing. toJson
 * writes the one key back.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AppointmentResponse_CostsResponse_GiftCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentResponse.CostsResponse.GiftCard>() {
    private val options: JsonOptions = JsonOptions.of("amount")
    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "amount")

    override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.GiftCard {
        var _reader = reader
        var amount: Long? = null
        _reader.beginObject()

        while (_reader.hasNext()) {
            // With a single option, selectName can only return 0 for "amount" or -1 for any other
            // name, which is then skipped together with its value.
            when (_reader.selectName(this.options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> amount = this.amountAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("amount",
                  "amount", _reader)
            }
        }
        _reader.endObject()
        // An empty object {} reaches this point with amount still null and throws missingProperty.
        return AppointmentResponse.CostsResponse.GiftCard(
          amount = amount ?: throw Util.missingProperty("amount", "amount", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentResponse.CostsResponse.GiftCard?) {
        var _writer = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("amount")
        this.amountAdapter.toJson(_writer, value.amount)
        _writer.endObject()
    }

    /**
     * 21 + 42 + 1 = 64 characters, the exact output length.
     */
    override fun toString(): String = buildString(64) {
        var it = this
        it.append("GeneratedJsonAdapter(").append("AppointmentResponse.CostsResponse.GiftCard").append(')') }
}
