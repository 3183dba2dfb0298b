/*
 * Maps the Fees section of a cost response, a nested Breakdown object plus a Long total, between
 * JSON and Kotlin. The "breakdown" value is read and written entirely by the Breakdown adapter
 * that Moshi resolves in the constructor, and this class only handles the surrounding object.
 * Unknown keys are skipped. Both keys are mandatory in both directions.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AppointmentResponse_CostsResponse_FeesJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentResponse.CostsResponse.Fees>() {
  /**
   * The order here is "breakdown" then "total", the reverse of the Discounts options, so index 0
   * means breakdown in this class.
   */
  private val options: JsonOptions = JsonOptions.of("breakdown", "total")

  private val breakdownAdapter: JsonAdapter<AppointmentResponse.CostsResponse.Fees.Breakdown> =
      moshi.adapter(AppointmentResponse.CostsResponse.Fees.Breakdown::class.java, emptySet(), "breakdown")

  private val totalAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "total")

  override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.Fees {
    var _reader = reader
    var breakdown: AppointmentResponse.CostsResponse.Fees.Breakdown? = null
    var total: Long? = null
    _reader.beginObject()

    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }

        // The nested adapter consumes the whole inner object, so the loop resumes at the next key
        // of the Fees object.
        0 -> breakdown = breakdownAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("breakdown", "breakdown", _reader)

        1 -> total =
            totalAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("total", "total", _reader)
      }
    }
    _reader.endObject()
    return AppointmentResponse.CostsResponse.Fees(
        breakdown = breakdown ?: throw Util.missingProperty("breakdown", "breakdown", _reader),
        total = total ?: throw Util.missingProperty("total", "total", _reader)
    )
  }

  /**
   * A null value throws NullPointerException. Nullable values need a wrapping adapter, as the
   * message states.
   */
  override fun toJson(writer: JsonWriter, value: AppointmentResponse.CostsResponse.Fees?) {
    var _writer = writer
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("breakdown")
    breakdownAdapter.toJson(_writer, value.breakdown)
    _writer.name("total")
    totalAdapter.toJson(_writer, value.total)
    _writer.endObject()
  }

  /**
   * 21 + 38 + 1 = 60 characters, the exact length of the result.
   */
  override fun toString(): String = buildString(60) {
    var it = this
    it.append("GeneratedJsonAdapter(").append("AppointmentResponse.CostsResponse.Fees")
        .append(')')
  }
}
