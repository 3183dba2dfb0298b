package com.privovik.squire.data.features.services.api

import jsonoptions.Options

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiutil.Util

/**
 * Reads and writes a shop service assignment; duration and cost are optional, while assigneeId and
 * serviceId are required.
 */
public class ShopServiceResponse_AssignmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopServiceResponse.Assignment>() {
  /**
   * The index of each name here is the branch number matched in fromJson, so reordering this list
   * breaks the mapping.
   */
  private val options: Options = Options.of("duration", "cost", "assigneeId", "serviceId")

  private val durationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "duration")

  private val costAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "cost")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assigneeId")

  public override fun fromJson(reader: JsonReader): ShopServiceResponse.Assignment {
    var duration: Int? = null
    var cost: Long? = null
    // Must open the object before the loop; the matching close comes after all fields are read.
    reader.b()
    var assigneeId: String? = null
    var serviceId: String? = null
    while (reader.e()) {
      when (reader.G(options)) {
        -1 -> {
          // Unknown keys have their name and value skipped, so extra fields from the server are
          // ignored rather than rejected.
          reader.L()
          reader.P()
        }
        0 -> {
          // An explicit JSON null is accepted and leaves duration null, the same as an absent key.
          duration = durationAdapter.fromJson(reader)
        }
        1 -> {
          cost = costAdapter.fromJson(reader)
        }
        2 -> {
          // A present key holding null is rejected here, separately from a missing key, which is
          // checked after the loop.
          assigneeId = stringAdapter.fromJson(reader) ?: throw Util.j("assigneeId", "assigneeId",
              reader)
        }
        3 -> {
          serviceId = stringAdapter.fromJson(reader) ?: throw Util.j("serviceId", "serviceId",
              reader)
        }
        else -> {
        }
      }
    }
    reader.d()
    // Missing required fields are only detectable once the whole object has been read.
    if (assigneeId == null) {
      throw Util.e("assigneeId", "assigneeId", reader)
    }
    if (serviceId == null) {
      throw Util.e("serviceId", "serviceId", reader)
    }
    return ShopServiceResponse.Assignment(
        duration = duration,
        cost = cost,
        assigneeId = assigneeId,
        serviceId = serviceId,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ShopServiceResponse.Assignment?): Unit {
    // Null is refused here; callers writing nullable values need nullSafe().
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.b()
    writer.d("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.d("cost")
    costAdapter.toJson(writer, value_.cost)
    writer.d("assigneeId")
    stringAdapter.toJson(writer, value_.assigneeId)
    writer.d("serviceId")
    stringAdapter.toJson(writer, value_.serviceId)
    writer.c()
  }

  public override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(ShopServiceResponse.Assignment)") }
}
