/*
 * Declares Retrofit endpoints for customer and brand state, reservations, a single appointment and
 * promo-code validation. Each is a suspend call whose result comes wrapped in Try. All but the
 * validation call take an include query string that is passed through unchanged.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.common.trymonad.Try
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AppointmentsV3Api {

    /**
     * customerId fills the path segment and include is sent as the include query parameter.
     */
    @GET("customer/{customerId}/state")
    suspend fun getCustomerState(
        @Path("customerId") customerId: String,
        @Query("include") include: String
    ): Try<AppointmentsResponse>

    /**
     * Adds a brand segment after the customer and returns the same AppointmentsResponse shape.
     */
    @GET("customer/{customerId}/brand/{brandId}/state")
    suspend fun getCustomerBrandState(
        @Path("customerId") customerId: String,
        @Path("brandId") brandId: String,
        @Query("include") include: String
    ): Try<AppointmentsResponse>

    /**
     * confirmationString binds to the {confirmationCode} segment by the annotation value, not by
     * its Kotlin name.
     */
    @GET("reservation/{confirmationCode}")
    suspend fun getReservation(
        @Path("confirmationCode") confirmationString: String,
        @Query("include") include: String
    ): Try<AppointmentsResponse>

    /**
     * Path parameters bind by name, so their argument order need not follow the URL.
     */
    @GET("brand/{brandId}/reservation/{confirmationCode}")
    suspend fun getBrandReservation(
        @Path("confirmationCode") confirmationString: String,
        @Path("brandId") brandId: String,
        @Query("include") include: String
    ): Try<AppointmentsResponse>

    /**
     * Returns a single AppointmentResponse rather than the full state wrapper.
     */
    @GET("appointment/{id}")
    suspend fun getAppointment(
      @Path("id") appointmentId: String,
      @Query("include") include: String,
    ): Try<AppointmentResponse>

    /**
     * Sends the ValidatePromoCodeRequest as the POST body.
     */
    @POST("appointment/validate")
    suspend fun validatePromoCode(
        @Body body: ValidatePromoCodeRequest
    ): Try<ValidatePromoCodeResponse>

}
