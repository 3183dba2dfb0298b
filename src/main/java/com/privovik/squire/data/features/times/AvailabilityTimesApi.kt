/*
 * Declares the Retrofit endpoints for booking availability. For a whole shop or for one barber,
 * they fetch either the next free time after a date or the per-day schedule between two dates.
 * Each call suspends and returns its parsed body wrapped in Try.
 */
package com.privovik.squire.data.features.times

import com.privovik.common.trymonad.Try
import retrofit2.http.GET
import retrofit2.http.Path

interface AvailabilityTimesApi {
    /**
     * Shop endpoints identify the booking by a services path segment; the repository fills it with
     * semicolon-joined service ids.
     */
    @GET("shop/{shopId}/next-available-time/{services}/{time}")
    suspend fun getNextShopAvailableTimeAfterDate(
        @Path("shopId") shopId: String,
        @Path("time") date: String,
        @Path("services") services: String
    ): Try<NextShopAvailableTimeResponse>

    @GET("shop/{shopId}/schedule-time-range/{from}/{to}/{services}")
    suspend fun getShopScheduleTimeRange(
        @Path("shopId") shopId: String,
        @Path("from") from: String,
        @Path("to") to: String,
        @Path("services") services: String
    ): Try<List<ShopAvailabilityDayResponse>>

    /**
     * Barber endpoints take the total service duration in minutes instead of service ids. Retrofit
     * binds the arguments by their Path names, not by their order.
     */
    @GET("shop/{shopId}/barber/{barberId}/next-available-time/{serviceDuration}/{time}")
    suspend fun getNextBarberAvailableTime(
        @Path("barberId") barberId: String,
        @Path("shopId") shopId: String,
        @Path("time") date: String,
        @Path("serviceDuration") serviceDuration: Long,
    ): Try<NextBarberAvailableTimeResponse>

    /**
     * Unlike the barber next-time endpoint, this path has no shop id segment.
     */
    @GET("barber/{barberId}/schedule-time-range/{from}/{to}/{serviceDuration}")
    suspend fun getBarberScheduleTimeRange(
        @Path("barberId") barberId: String,
        @Path("from") from: String,
        @Path("to") to: String,
        @Path("serviceDuration") serviceDuration: Long,
    ): Try<List<BarberAvailabilityDayResponse>>
}
