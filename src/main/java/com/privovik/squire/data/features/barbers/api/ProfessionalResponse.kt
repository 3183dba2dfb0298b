package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.InstagramPhotoResponse
import java.time.ZonedDateTime
import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as n_2

/**
 * nextAvailableTime may be null. barber and instagramImages must be present and non-null, or
 * parsing fails.
 */
@n_2(generateAdapter = true)
data class ProfessionalResponse(
  @j_2(name = "barber")
  val barberResponse: BarberResponse,
  @j_2(name = "nextAvailableTime")
  val nextAvailableTime: ZonedDateTime?,
  @j_2(name = "instagramImages")
  val instagramImages: List<InstagramPhotoResponse>,
)
