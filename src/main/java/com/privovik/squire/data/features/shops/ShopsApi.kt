/*
 * Declares the Retrofit suspend endpoints for shop search and for a brand's home shops, and each
 * wraps its result in Try.
 */
package com.privovik.squire.data.features.shops

import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.search.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopsApi {

    @GET("search")
    suspend fun search(
        @Query("term") term: String,
        @Query("filters[brandId]") brandId: String
    ): Try<List<SearchResponse>>

    @GET("home/{brandId}?include=photos,address,brand,waitingLists")
    suspend fun home(
        @Path("brandId") brandId: String,
        @Query("shopId") shopId: String?,
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
    ): Try<HomeShopsResponse>
}
