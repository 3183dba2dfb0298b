package com.privovik.squire.data.features.services.api

import jsonoptions.Options

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiutil.Util

/**
 * Reads and writes a min/max pair; both values are required and neither may be null.
 */
public class ShopServiceResponse_RangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopServiceResponse.Range>() {
  private val options: Options = Options.of("min", "max")

  /**
   * A primitive long adapter, so a null value yields null from fromJson and is rejected below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "min")

  public override fun fromJson(reader: JsonReader): ShopServiceResponse.Range {
    var min: Long? = null
    var max: Long? = null
    reader.b()
    while (reader.e()) {
      when (reader.G(options)) {
        -1 -> {
          // Unknown keys are skipped so extra server fields do not fail parsing.
          reader.L()
          reader.P()
        }
        0 -> {
          min = longAdapter.fromJson(reader)
          // An explicit null for min is an error, unlike the optional fields in the assignment
          // adapters.
          if (min == null) {
            throw Util.j("min", "min", reader)
          }
        }
        1 -> {
          max = longAdapter.fromJson(reader)
          if (max == null) {
            throw Util.j("max", "max", reader)
          }
        }
      }
    }
    reader.d()
    // A range missing either bound is rejected; min is not checked against max.
    if (min == null) {
      throw Util.e("min", "min", reader)
    }
    if (max == null) {
      throw Util.e("max", "max", reader)
    }
    return ShopServiceResponse.Range(
        min = min,
        max = max,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ShopServiceResponse.Range?): Unit {
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.b()
    writer.d("min")
    longAdapter.toJson(writer, value_.min)
    writer.d("max")
    longAdapter.toJson(writer, value_.max)
    writer.c()
  }

  public override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(ShopServiceResponse.Range)") }
}
