/*
 * Converts the Discounts part of an appointment cost response between JSON and its Kotlin object
 * with Moshi's streaming reader and writer. The constructor resolves a Long adapter and a list
 * adapter for DiscountBreakdownItem from the supplied Moshi once, and both fromJson and toJson
 * reuse them. Each breakdown element is therefore read or written by whatever adapter Moshi holds
 * for that item type. Reading accepts the two keys in any order and ignores all other keys. Both
 * keys must be present and non-null, or reading throws.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types as TypeFactory

class AppointmentResponse_CostsResponse_DiscountsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentResponse.CostsResponse.Discounts>() {
    /**
     * The when branches in fromJson depend on this order: selectName returns 0 for "total" and 1
     * for "breakdown".
     */
    private val options: JsonOptions = JsonOptions.of("total", "breakdown")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "total")
    private val breakdownAdapter: JsonAdapter<List<AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem>> = moshi.adapter(TypeFactory.newParameterizedType(List::class.java, AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem::class.java),
      emptySet(), "breakdown")

    override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.Discounts {
        var _reader = reader
        var total: Long? = null
        var breakdown: List<AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem>? = null
        _reader.beginObject()

        while (_reader.hasNext()) {
            // An unmatched name gives -1 and is left unread, so the name must be skipped before
            // its value. If a known key appears twice, the later value overwrites the earlier one.
            when (_reader.selectName(this.options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> total = this.longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("total",
                  "total", _reader)
                1 -> breakdown =
                  this.breakdownAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("breakdown",
                    "breakdown", _reader)
            }
        }
        _reader.endObject()
        // A key that never appeared leaves its variable null, so missingProperty throws with the
        // reader's path instead of building a partial object.
        return AppointmentResponse.CostsResponse.Discounts(
          total = total ?: throw Util.missingProperty("total", "total", _reader),
          breakdown = breakdown ?: throw Util.missingProperty("breakdown", "breakdown",
            _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentResponse.CostsResponse.Discounts?) {
        var _writer = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("total")
        this.longAdapter.toJson(_writer, value.total)
        _writer.name("breakdown")
        this.breakdownAdapter.toJson(_writer, value.breakdown)
        _writer.endObject()
    }

    /**
     * The capacity 65 is the exact output length: 21 characters for the prefix, 43 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(65) {
        var it = this
        it.append("GeneratedJsonAdapter(").append("AppointmentResponse.CostsResponse.Discounts").append(')') }
}
