/*
 * Retrofit endpoints for the notifications-consent resource. They read and patch a known
 * customer's consent for a shop, and post contact details for a shop when no customer id is given.
 * Each call is a suspend function whose result comes wrapped in Try.
 */
package com.privovik.squire.data.features.consent.api

import com.privovik.common.trymonad.Try
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ConsentV3Api {

    @GET("customer/{customerId}/shop/{shopId}/notifications-consent")
    suspend fun getConsent(

            @Path("shopId") shopId: String,

            @Path("customerId") customerId: String

    ): Try<ConsentV3Response>

    @PATCH("customer/{customerId}/shop/{shopId}/notifications-consent")
    suspend fun updateConsent(

            @Path("shopId") shopId: String,

            @Path("customerId") customerId: String,

            @Body updateRequest: ConsentUpdateRequest

    ): Try<Unit>

    @POST("shop/{shopId}/notifications-consent")
    suspend fun submitConsent(

            @Path("shopId") shopId: String,

            @Body updateRequest: ConsentNoCustomerRequest

    ): Try<ConsentV3Response>
}
