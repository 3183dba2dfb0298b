/*
 * Maps the services totals of a cost response, three Long amounts with, without and for taxes,
 * between JSON and Kotlin. One shared Long adapter reads and writes all three values. fromJson
 * accepts the keys in any order and skips unknown ones. It throws for any of the three that is
 * null or missing. toJson always writes them in the order totalWithTaxes, totalWithoutTaxes,
 * totalTaxes.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AppointmentResponse_CostsResponse_ServicesJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentResponse.CostsResponse.Services>() {
  /**
   * selectName returns 0, 1 or 2 in this order, matching the when branches below.
   */
  private val options: JsonOptions = JsonOptions.of("totalWithTaxes", "totalWithoutTaxes", "totalTaxes")

  /**
   * All three fields are unqualified Longs, so one adapter is reused for them. The
   * "totalWithTaxes" name only labels lookup errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "totalWithTaxes")

  override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.Services {
    var _reader = reader
    var totalWithTaxes: Long? = null
    var totalWithoutTaxes: Long? = null
    var totalTaxes: Long? = null
    _reader.beginObject()

    while (_reader.hasNext()) {
      // Example: {"totalTaxes": 20, "totalWithTaxes": 120, "totalWithoutTaxes": 100} sets index 2,
      // then 0, then 1. Each value is stored as read, with no arithmetic between them.
      when (_reader.selectName(options)) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }

        0 -> totalWithTaxes =
            longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("totalWithTaxes", "totalWithTaxes", _reader)

        1 -> totalWithoutTaxes =
            longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("totalWithoutTaxes", "totalWithoutTaxes",
                _reader)

        2 -> totalTaxes =
            longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("totalTaxes", "totalTaxes", _reader)
      }
    }
    _reader.endObject()
    // Checks run in constructor order, so when several keys are missing the error names
    // totalWithTaxes first.
    return AppointmentResponse.CostsResponse.Services(
        totalWithTaxes = totalWithTaxes ?: throw Util.missingProperty("totalWithTaxes", "totalWithTaxes",
            _reader),
        totalWithoutTaxes = totalWithoutTaxes ?: throw Util.missingProperty("totalWithoutTaxes",
            "totalWithoutTaxes", _reader),
        totalTaxes = totalTaxes ?: throw Util.missingProperty("totalTaxes", "totalTaxes", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AppointmentResponse.CostsResponse.Services?) {
    var _writer = writer
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("totalWithTaxes")
    longAdapter.toJson(_writer, value.totalWithTaxes)
    _writer.name("totalWithoutTaxes")
    longAdapter.toJson(_writer, value.totalWithoutTaxes)
    _writer.name("totalTaxes")
    longAdapter.toJson(_writer, value.totalTaxes)
    _writer.endObject()
  }

  /**
   * 21 + 42 + 1 = 64, the exact output length.
   */
  override fun toString(): String = buildString(64) {
    var it = this
    it.append("GeneratedJsonAdapter(").append("AppointmentResponse.CostsResponse.Services")
        .append(')')
  }
}
