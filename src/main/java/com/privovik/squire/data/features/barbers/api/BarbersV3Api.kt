/*
 * Retrofit endpoints for barbers; both request photos and shop, which BarberResponse requires in
 * order to decode.
 */
package com.privovik.squire.data.features.barbers.api

import com.privovik.common.trymonad.Try
import retrofit2.http.GET
import retrofit2.http.Path

interface BarbersV3Api {

  /**
   * Returns at most 100, by order ascending, then newest created first.
   */
  @GET("shop/{shopId}/professional?include=photos,shop&limit=100&sortBy=order:asc,createdAt:desc")
  suspend fun getProfessionalsByShop(
    @Path("shopId")
    shopId: String,
  ): Try<List<ProfessionalResponse>>

  @GET("barber/{barberId}?include=photos,shop")
  suspend fun getBarber(
    @Path("barberId")
    barberId: String,
  ): Try<BarberResponse>

}
