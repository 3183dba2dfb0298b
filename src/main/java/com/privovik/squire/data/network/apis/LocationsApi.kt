/*
 * Retrofit endpoints for shops: the home list for a brand and one shop's full details, each with
 * its include list fixed in the path string.
 */
package com.privovik.squire.data.network.apis

import com.privovik.squire.data.migration.Shop
import com.privovik.squire.data.network.responses.HomeLocationsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationsApi {

  /**
   * Null shopId, lat or lng are dropped from the query, so only the filters passed reach the
   * server.
   */
  @GET("home/{brandId}?include=photos,address,brand,waitingLists")
  fun getHomeLocations(
    @Path("brandId") brandId: String,
    @Query("shopId") shopId: String? = null,
    @Query("lat") latitude: Double? = null,
    @Query("lng") longitude: Double? = null
  ): Single<HomeLocationsResponse>

  @GET("shop/{shopId}?include=services,photos,address,reward,schedules,waitingLists,logo,staticMap,brand")
  fun getShop(@Path("shopId") shopId: String): Single<Shop>

}
