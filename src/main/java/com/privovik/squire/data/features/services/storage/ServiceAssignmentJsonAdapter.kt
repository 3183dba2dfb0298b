/*
 * Maps ServiceAssignment to and from JSON under the prefixed "assignment…" keys. fromJson matches
 * keys through the options table and ignores unknown keys. Duration and cost may be null or
 * absent. Both ids are required: an explicit null fails at once, and a missing id fails after
 * endObject. toJson writes the four keys in fixed order. The Moshi passed in must be able to adapt
 * java.time.Duration, which is why AssignmentListConverter registers DurationJsonAdapter.
 */
package com.privovik.squire.data.features.services.storage

import java.time.Duration

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ServiceAssignmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceAssignment>() {
  /**
   * The position of each key sets the index that selectName returns, from 0 for assignmentDuration
   * to 3 for assignmentServiceId, so it must match the when branches.
   */
  private val options: Options = Options.of("assignmentDuration",
      "assignmentCost", "assignmentAssigneeId", "assignmentServiceId")

  /**
   * Resolved from the supplied Moshi. Without a Duration adapter registered there, building this
   * adapter fails.
   */
  private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(),
      "duration")

  private val costAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "cost")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assigneeId")

  public override fun fromJson(reader: JsonReader): ServiceAssignment {
    var duration: Duration? = null
    var cost: Long? = null
    reader.beginObject()
    var assigneeId: String? = null
    var serviceId: String? = null
    while (reader.hasNext()) {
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
          // Error messages name both the property and its JSON key, for example assigneeId and
          // assignmentAssigneeId.
          assigneeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assigneeId", "assignmentAssigneeId", reader)
        }
        3 -> {
          serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "assignmentServiceId", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (assigneeId == null) {
      throw Util.missingProperty("assigneeId", "assignmentAssigneeId", reader)
    }
    if (serviceId == null) {
      throw Util.missingProperty("serviceId", "assignmentServiceId", reader)
    }
    return ServiceAssignment(
        duration = duration,
        cost = cost,
        assigneeId = assigneeId,
        serviceId = serviceId,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ServiceAssignment?): Unit {
    // Throws for a null assignment, so list or field use needs nullSafe(), as
    // AssignmentListConverter applies.
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("assignmentDuration")
    // Duration and cost are written even when null, passed through their adapters as null.
    durationAdapter.toJson(writer, value_.duration)
    writer.name("assignmentCost")
    costAdapter.toJson(writer, value_.cost)
    writer.name("assignmentAssigneeId")
    stringAdapter.toJson(writer, value_.assigneeId)
    writer.name("assignmentServiceId")
    stringAdapter.toJson(writer, value_.serviceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ServiceAssignment)") }
}
