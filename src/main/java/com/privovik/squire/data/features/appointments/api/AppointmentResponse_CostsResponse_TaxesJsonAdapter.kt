/*
 * Converts the taxes part of a cost response between JSON and Kotlin: a required Long "total" and
 * an optional list of TaxBreakdownItem. The list adapter is resolved once from Moshi, and it reads
 * or writes each element with the adapter Moshi holds for the item type. Here "breakdown" is the
 * only value in these adapters that may be null or absent without an error.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types as TypeFactory

class AppointmentResponse_CostsResponse_TaxesJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentResponse.CostsResponse.Taxes>() {
  private val options: JsonOptions = JsonOptions.of("total", "breakdown")

  private val totalAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "total")

  /**
   * The adapter is typed to a nullable list, which matches the nullable breakdown variable and the
   * unchecked assignment in fromJson.
   */
  private val breakdownAdapter: JsonAdapter<List<AppointmentResponse.CostsResponse.Taxes.TaxBreakdownItem>?> =
      moshi.adapter(TypeFactory.newParameterizedType(List::class.java, 
      AppointmentResponse.CostsResponse.Taxes.TaxBreakdownItem::class.java), emptySet(), "breakdown")

  override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.Taxes {
    var _reader = reader
    var total: Long? = null
    var breakdown: List<AppointmentResponse.CostsResponse.Taxes.TaxBreakdownItem>? = null
    _reader.beginObject()

    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }

        0 -> total = totalAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("total", "total", _reader)
        // There is no null check here, unlike the other fields. JSON null stores null, and a
        // missing key simply leaves the variable null.
        1 -> breakdown = breakdownAdapter.fromJson(_reader)
      }
    }
    _reader.endObject()
    // Only total is enforced. For {"total": 0}, the object is built with breakdown = null.
    return AppointmentResponse.CostsResponse.Taxes(
        total = total ?: throw Util.missingProperty("total", "total", _reader),
        breakdown = breakdown
    )
  }

  override fun toJson(writer: JsonWriter, value: AppointmentResponse.CostsResponse.Taxes?) {
    var _writer = writer
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("total")
    totalAdapter.toJson(_writer, value.total)
    _writer.name("breakdown")
    // A null breakdown is passed unchanged to breakdownAdapter, which decides how it is written.
    breakdownAdapter.toJson(_writer, value.breakdown)
    _writer.endObject()
  }

  /**
   * 21 + 39 + 1 = 61 characters.
   */
  override fun toString(): String = buildString(61) {
    var it = this
    it.append("GeneratedJsonAdapter(").append("AppointmentResponse.CostsResponse.Taxes")
        .append(')')
  }
}
