/*
 * Stores one tax on a service: its id, name, percentage and whether it is added to the price.
 * Every field is required when read from JSON.
 */
package com.privovik.squire.data.features.services.storage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ServiceTax(
  @Json(name = "id")
  public val id: String,
  @Json(name = "name")
  public val name: String,
  @Json(name = "percentage")
  public val percentage: Float,
  @Json(name = "shouldAddToPrice")
  public val shouldAddToPrice: Boolean,
)
