/*
 * Wraps one barber entry from the shop listing with its optional next available time and a
 * required, possibly empty, list of Instagram images.
 */
package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.InstagramPhotoResponse
import java.time.ZonedDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionalResponse(
  @Json(name = "barber")
  val barberResponse: BarberResponse,
  @Json(name = "nextAvailableTime")
  val nextAvailableTime: ZonedDateTime?,
  @Json(name = "instagramImages")
  val instagramImages: List<InstagramPhotoResponse>,
)
