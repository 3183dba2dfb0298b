/*
 * Retrofit endpoint that posts to refresh-token and yields a Try-wrapped TokenRefreshResponse.
 */
package com.privovik.common.network.authenticator

import com.privovik.common.trymonad.Try
import retrofit2.Call
import retrofit2.http.POST

interface TokenRefreshApi {

  @POST("refresh-token")
  fun refreshToken(): Call<Try<TokenRefreshResponse>>
}
