/*
 * Maps ServiceTax to and from JSON under plain key names. fromJson fills four nullable locals from
 * the matching keys, skips unknown keys, and keeps the last value of any repeated key. Any field
 * that is null or absent throws: a null fails as soon as it is read, and an absent key fails in
 * the checks after endObject. toJson always writes all four keys in the same order as the options
 * table.
 */
package com.privovik.squire.data.features.services.storage

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ServiceTaxJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceTax>() {
  /**
   * The position of each name sets the index that selectName returns (id 0, name 1, percentage 2,
   * shouldAddToPrice 3), and the when branches depend on it.
   */
  private val options: Options = Options.of("id", "name", "percentage", "shouldAddToPrice")

  /**
   * One String adapter reads both id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The float and boolean adapters use primitive types, so neither field accepts null.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(),
      "percentage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "shouldAddToPrice")

  public override fun fromJson(reader: JsonReader): ServiceTax {
    var id: String? = null
    var name: String? = null
    var percentage: Float? = null
    var shouldAddToPrice: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped with their values. These branches cover only indices 0 to 3.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          percentage = floatAdapter.fromJson(reader)
          if (percentage == null) {
            throw Util.unexpectedNull("percentage", "percentage", reader)
          }
        }
        3 -> {
          shouldAddToPrice = booleanAdapter.fromJson(reader)
          if (shouldAddToPrice == null) {
            throw Util.unexpectedNull("shouldAddToPrice", "shouldAddToPrice", reader)
          }
        }
      }
    }
    reader.endObject()
    // These checks run in declaration order, so when several fields are missing, the first one
    // missing in that order is the one reported.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (percentage == null) {
      throw Util.missingProperty("percentage", "percentage", reader)
    }
    if (shouldAddToPrice == null) {
      throw Util.missingProperty("shouldAddToPrice", "shouldAddToPrice", reader)
    }
    return ServiceTax(
        id = id,
        name = name,
        percentage = percentage,
        shouldAddToPrice = shouldAddToPrice,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ServiceTax?): Unit {
    // Throws for a null tax, so writing a nullable tax needs nullSafe().
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("percentage")
    floatAdapter.toJson(writer, value_.percentage)
    writer.name("shouldAddToPrice")
    booleanAdapter.toJson(writer, value_.shouldAddToPrice)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(ServiceTax)") }
}
