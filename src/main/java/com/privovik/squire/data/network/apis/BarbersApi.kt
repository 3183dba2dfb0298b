package com.privovik.squire.data.network.apis

import com.privovik.squire.data.network.responses.BarberAccessRequest
import com.privovik.squire.data.network.responses.BarberAccessResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Barber endpoints of the default API.
 */
interface BarbersApi {

  /**
   * Checks the access code of a barber who requires one; the reply's passcode tells whether it
   * was valid.
   */
  @POST("barber/{barberId}/passcode")
  fun checkBarberAccessCode(
    @Path("barberId") barberId: String,
    @Body request: BarberAccessRequest
  ): Single<BarberAccessResponse>
}
