/*
 * Reads and writes one tax breakdown entry, an object with a single required Boolean "addToPrice".
 * fromJson skips every other key. It throws if "addToPrice" is null or never appears, and toJson
 * writes only that key.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AppointmentResponse_CostsResponse_Taxes_TaxBreakdownItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentResponse.CostsResponse.Taxes.TaxBreakdownItem>() {
    private val options: JsonOptions = JsonOptions.of("addToPrice")
    /**
     * Moshi resolves this as the primitive boolean adapter, so the value is read as a JSON
     * boolean.
     */
    private val addToPriceAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "addToPrice")

    override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.Taxes.TaxBreakdownItem {
        var _reader = reader
        var addToPrice: Boolean? = null
        _reader.beginObject()

        while (_reader.hasNext()) {
            when (_reader.selectName(this.options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                // false is a valid value. Only a null result from the adapter throws, so
                // {"addToPrice": false} builds an item holding false.
                0 -> addToPrice = this.addToPriceAdapter.fromJson(_reader) ?:
                  throw Util.unexpectedNull("addToPrice", "addToPrice", _reader)
            }
        }
        _reader.endObject()
        // Any object without "addToPrice", for example one that has only unknown keys, fails here
        // with missingProperty.
        return AppointmentResponse.CostsResponse.Taxes.TaxBreakdownItem(
          addToPrice = addToPrice ?: throw Util.missingProperty("addToPrice", "addToPrice",
            _reader)
        )
    }

    override fun toJson(writer: JsonWriter,
      value: AppointmentResponse.CostsResponse.Taxes.TaxBreakdownItem?) {
        var _writer = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("addToPrice")
        this.addToPriceAdapter.toJson(_writer, value.addToPrice)
        _writer.endObject()
    }

    /**
     * 21 + 56 + 1 = 78, the exact length of the returned text.
     */
    override fun toString(): String = buildString(78) {
        var it = this
        it.append("GeneratedJsonAdapter(").append("AppointmentResponse.CostsResponse.Taxes.TaxBreakdownItem").append(')') }
}
