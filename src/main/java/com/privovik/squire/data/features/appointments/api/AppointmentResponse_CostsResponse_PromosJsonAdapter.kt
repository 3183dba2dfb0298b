/*
 * Converts the promos part of a cost response, an object with one required Long "total", between
 * JSON and Kotlin. Reading skips unknown keys and keeps the last "total" seen. Writing emits just
 * that key.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AppointmentResponse_CostsResponse_PromosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentResponse.CostsResponse.Promos>() {
    private val options: JsonOptions = JsonOptions.of("total")
    private val totalAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "total")

    override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.Promos {
        var _reader = reader
        var total: Long? = null
        _reader.beginObject()

        while (_reader.hasNext()) {
            // Only index 0 ("total") is assigned; -1 covers every other name, and skipName must
            // come before skipValue.
            when (_reader.selectName(this.options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> total = this.totalAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("total",
                  "total", _reader)
            }
        }
        _reader.endObject()
        // Throws missingProperty when no "total" key was read, for example on {}.
        return AppointmentResponse.CostsResponse.Promos(
          total = total ?: throw Util.missingProperty("total", "total", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentResponse.CostsResponse.Promos?) {
        var _writer = writer
        // A null Promos value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("total")
        this.totalAdapter.toJson(_writer, value.total)
        _writer.endObject()
    }

    /**
     * 21 + 40 + 1 = 62 characters.
     */
    override fun toString(): String = buildString(62) {
        var it = this
        it.append("GeneratedJsonAdapter(").append("AppointmentResponse.CostsResponse.Promos").append(')') }
}
