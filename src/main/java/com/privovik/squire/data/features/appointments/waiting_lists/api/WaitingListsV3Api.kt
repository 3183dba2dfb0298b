/*
 * Declares the Retrofit POST call that sends an AddToWaitingListRequest body and returns a
 * Try-wrapped waiting-list appointment.
 */
package com.privovik.squire.data.features.appointments.waiting_lists.api

import com.privovik.common.trymonad.Try
import retrofit2.http.Body
import retrofit2.http.POST

interface WaitingListsV3Api {
    @POST("/v1/customer/waiting-list")
    suspend fun addToWaitingList(
        @Body body: AddToWaitingListRequest,
    ): Try<WaitingListAppointmentResponse>
}
