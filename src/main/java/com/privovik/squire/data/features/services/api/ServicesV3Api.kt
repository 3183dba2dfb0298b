/*
 * Declares Retrofit suspend GET calls that fetch service lists for a whole shop or for one barber
 * in it, each returning the decoded list wrapped in a Try.
 */
package com.privovik.squire.data.features.services.api

import com.privovik.common.trymonad.Try
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ServicesV3Api {

    @GET("/v2/shop/{shopId}/service")
    suspend fun getShopServices(@Path("shopId") shopId: String): Try<List<ShopServiceResponse>>

    @GET("/v2/shop/{shopId}/barber/{barberId}/service")
    suspend fun getBarberServices(
        @Path("shopId") shopId: String,
        @Path("barberId") barberId: String
    ): Try<List<BarberServiceResponse>>
}
