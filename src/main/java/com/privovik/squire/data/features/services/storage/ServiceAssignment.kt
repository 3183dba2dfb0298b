/*
 * Stores one assignee's assignment to a service, with an optional duration and cost. Each JSON key
 * carries the "assignment" prefix, and ServiceAssignmentJsonAdapter reads and writes these keys.
 */
package com.privovik.squire.data.features.services.storage

import java.time.Duration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ServiceAssignment(
  @Json(name = "assignmentDuration")
  public val duration: Duration?,
  @Json(name = "assignmentCost")
  public val cost: Long?,
  @Json(name = "assignmentAssigneeId")
  public val assigneeId: String,
  @Json(name = "assignmentServiceId")
  public val serviceId: String,
)
