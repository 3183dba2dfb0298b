/*
 * Maps one service assignment between a JSON object and ShopServiceResponse.Assignment. fromJson
 * reads the keys in any order, keeps the last value for each key, and checks that both ids are
 * present only after endObject. toJson always writes all four keys in a fixed order. Both
 * directions use the same per-type adapters, so one stringAdapter serves both ids.
 */
package com.privovik.squire.data.features.services.api

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ShopServiceResponse_AssignmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopServiceResponse.Assignment>() {
  /**
   * The order of these names sets the indices that selectName returns (duration 0, cost 1,
   * assigneeId 2, serviceId 3), so it must match the when branches below.
   */
  private val options: Options = Options.of("duration", "cost", "assigneeId", "serviceId")

  /**
   * The boxed Int type lets a JSON null or an absent key leave duration null instead of failing.
   */
  private val durationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "duration")

  private val costAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "cost")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assigneeId")

  public override fun fromJson(reader: JsonReader): ShopServiceResponse.Assignment {
    var duration: Int? = null
    var cost: Long? = null
    reader.beginObject()
    var assigneeId: String? = null
    var serviceId: String? = null
    while (reader.hasNext()) {
      // For an unknown key selectName returns -1, and its name and value are skipped. A repeated
      // known key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          duration = durationAdapter.fromJson(reader)
        }
        1 -> {
          cost = costAdapter.fromJson(reader)
        }
        2 -> {
          // An explicit null fails here at once, while an absent id fails only at the checks after
          // endObject.
          assigneeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assigneeId", "assigneeId",
              reader)
        }
        3 -> {
          serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "serviceId",
              reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (assigneeId == null) {
      throw Util.missingProperty("assigneeId", "assigneeId", reader)
    }
    if (serviceId == null) {
      throw Util.missingProperty("serviceId", "serviceId", reader)
    }
    return ShopServiceResponse.Assignment(
        duration = duration,
        cost = cost,
        assigneeId = assigneeId,
        serviceId = serviceId,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ShopServiceResponse.Assignment?): Unit {
    // A null Assignment is rejected, so callers that need to write null wrap this adapter with
    // nullSafe().
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.name("cost")
    costAdapter.toJson(writer, value_.cost)
    writer.name("assigneeId")
    stringAdapter.toJson(writer, value_.assigneeId)
    writer.name("serviceId")
    stringAdapter.toJson(writer, value_.serviceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(ShopServiceResponse.Assignment)") }
}
