package com.privovik.squire.data.features.barbers.api

import com.privovik.common.trymonad.Try
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2

interface BarbersV3Api {

  /**
   * The server returns at most 100 professionals per shop, sorted by order ascending, with ties
   * broken by newest createdAt.
   */
  @f_2("shop/{shopId}/professional?include=photos,shop&limit=100&sortBy=order:asc,createdAt:desc")
  suspend fun getProfessionalsByShop(
    @s_2("shopId")
    shopId: String,
  ): Try<List<ProfessionalResponse>>

  @f_2("barber/{barberId}?include=photos,shop")
  suspend fun getBarber(
    @s_2("barberId")
    barberId: String,
  ): Try<BarberResponse>

}
