/*
 * Maps a {"min", "max"} JSON object to ShopServiceResponse.Range and back. Both bounds are
 * required Longs: a null value or a missing key throws, and unknown keys are skipped. No ordering
 * between min and max is enforced, so the values pass through as read.
 */
package com.privovik.squire.data.features.services.api

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ShopServiceResponse_RangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopServiceResponse.Range>() {
  private val options: Options = Options.of("min", "max")

  /**
   * Uses the primitive long type and one adapter for both bounds. Unlike the boxed types in the
   * assignment adapter, null is not a valid value here.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "min")

  public override fun fromJson(reader: JsonReader): ShopServiceResponse.Range {
    var min: Long? = null
    var max: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated "min" key keeps the last value read.
          min = longAdapter.fromJson(reader)
          if (min == null) {
            throw Util.unexpectedNull("min", "min", reader)
          }
        }
        1 -> {
          max = longAdapter.fromJson(reader)
          if (max == null) {
            throw Util.unexpectedNull("max", "max", reader)
          }
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing bound is reported only once the whole object
    // has been read.
    if (min == null) {
      throw Util.missingProperty("min", "min", reader)
    }
    if (max == null) {
      throw Util.missingProperty("max", "max", reader)
    }
    return ShopServiceResponse.Range(
        min = min,
        max = max,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ShopServiceResponse.Range?): Unit {
    // Throws for a null Range, so nullable writes need nullSafe().
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("min")
    longAdapter.toJson(writer, value_.min)
    writer.name("max")
    longAdapter.toJson(writer, value_.max)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(ShopServiceResponse.Range)") }
}
