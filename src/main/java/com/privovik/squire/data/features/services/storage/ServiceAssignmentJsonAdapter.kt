package com.privovik.squire.data.features.services.storage

import java.time.Duration

import jsonoptions.Options

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiutil.Util

/**
 * Reads and writes ServiceAssignment using the prefixed stored key names.
 */
public class ServiceAssignmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceAssignment>() {
  /**
   * The position of each name is the index matched in fromJson; keep the order aligned with the
   * branches.
   */
  private val options: Options = Options.of("assignmentDuration",
      "assignmentCost", "assignmentAssigneeId", "assignmentServiceId")

  /**
   * Needs a Duration adapter registered on the Moshi instance passed in.
   */
  private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(),
      "duration")

  private val costAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "cost")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assigneeId")

  public override fun fromJson(reader: JsonReader): ServiceAssignment {
    var duration: Duration? = null
    var cost: Long? = null
    reader.b()
    var assigneeId: String? = null
    var serviceId: String? = null
    while (reader.e()) {
      when (reader.G(options)) {
        -1 -> {
          // Unknown keys are skipped rather than treated as errors.
          reader.L()
          reader.P()
        }
        0 -> {
          duration = durationAdapter.fromJson(reader)
        }
        1 -> {
          cost = costAdapter.fromJson(reader)
        }
        2 -> {
          // The error reports both the Kotlin property name and the JSON key name.
          assigneeId = stringAdapter.fromJson(reader) ?: throw Util.j("assigneeId", "assignmentAssigneeId", reader)
        }
        3 -> {
          serviceId = stringAdapter.fromJson(reader) ?: throw Util.j("serviceId", "assignmentServiceId", reader)
        }
        else -> {
        }
      }
    }
    reader.d()
    // Missing required keys are detected only after the object is closed.
    if (assigneeId == null) {
      throw Util.e("assigneeId", "assignmentAssigneeId", reader)
    }
    if (serviceId == null) {
      throw Util.e("serviceId", "assignmentServiceId", reader)
    }
    return ServiceAssignment(
        duration = duration,
        cost = cost,
        assigneeId = assigneeId,
        serviceId = serviceId,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ServiceAssignment?): Unit {
    // Null is refused; callers writing nullable values need nullSafe().
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.b()
    writer.d("assignmentDuration")
    durationAdapter.toJson(writer, value_.duration)
    writer.d("assignmentCost")
    costAdapter.toJson(writer, value_.cost)
    writer.d("assignmentAssigneeId")
    stringAdapter.toJson(writer, value_.assigneeId)
    writer.d("assignmentServiceId")
    stringAdapter.toJson(writer, value_.serviceId)
    writer.c()
  }

  public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ServiceAssignment)") }
}
