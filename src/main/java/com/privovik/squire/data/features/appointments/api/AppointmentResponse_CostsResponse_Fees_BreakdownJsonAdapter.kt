/*
 * Converts the fee breakdown, two Long amounts for the customer booking fee and the waiting list
 * fee, to and from JSON. A single Long adapter serves both fields while reading and writing.
 * fromJson fills the two fields in any key order and skips other keys. It then requires both
 * fields before it builds the object.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AppointmentResponse_CostsResponse_Fees_BreakdownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentResponse.CostsResponse.Fees.Breakdown>() {
    private val options: JsonOptions = JsonOptions.of("customerBookingFee", "waitingListFee")
    /**
     * Both fields share the primitive Long type and have no qualifier annotations, so one lookup
     * is enough. The "customerBookingFee" argument is the label Moshi uses in lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "customerBookingFee")

    override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.Fees.Breakdown {
        var _reader = reader
        var customerBookingFee: Long? = null
        var waitingListFee: Long? = null
        _reader.beginObject()

        while (_reader.hasNext()) {
            when (_reader.selectName(this.options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                // Example: for {"waitingListFee": 0, "customerBookingFee": 250}, index 1 is
                // handled first and then index 0. Zero is accepted like any other Long; only a
                // null result throws.
                0 -> customerBookingFee =
                  this.longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("customerBookingFee",
                    "customerBookingFee", _reader)
                1 -> waitingListFee = this.longAdapter.fromJson(_reader) ?:
                  throw Util.unexpectedNull("waitingListFee", "waitingListFee", _reader)
            }
        }
        _reader.endObject()
        // An object that carries only one of the two fees fails here with missingProperty for the
        // absent fee.
        return AppointmentResponse.CostsResponse.Fees.Breakdown(
          customerBookingFee = customerBookingFee ?:
            throw Util.missingProperty("customerBookingFee", "customerBookingFee", _reader),
          waitingListFee = waitingListFee ?:
            throw Util.missingProperty("waitingListFee", "waitingListFee", _reader)
        )
    }

    /**
     * Output always lists customerBookingFee before waitingListFee, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter,
      value: AppointmentResponse.CostsResponse.Fees.Breakdown?) {
        var _writer = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("customerBookingFee")
        this.longAdapter.toJson(_writer, value.customerBookingFee)
        _writer.name("waitingListFee")
        this.longAdapter.toJson(_writer, value.waitingListFee)
        _writer.endObject()
    }

    /**
     * 21 + 48 + 1 = 70, the exact output length.
     */
    override fun toString(): String = buildString(70) {
        var it = this
        it.append("GeneratedJsonAdapter(").append("AppointmentResponse.CostsResponse.Fees.Breakdown").append(')') }
}
