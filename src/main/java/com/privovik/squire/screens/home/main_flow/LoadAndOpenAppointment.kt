/*
 * Loads an appointment by confirmation code for a deeplink and turns the result into a Msg. Any
 * HTTP 4xx error, or a signed-in customer who does not own the booking, gives DeeplinkAuthError.
 * Other failures give AppointmentLoadingFailed, and a successful match continues into
 * loadReservation.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.common.network.SquireException
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Effects
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Msg
import timber.log.Timber

internal suspend fun Effects.loadAndOpenAppointment(
    deps: Deps,
    confirmationCode: String,
): Msg {
    fun log(throwable: Throwable) = Timber.e(throwable, "Couldn't load an appointment with id $confirmationCode,")

    return when (val result = deps.appointmentsRepository.getAppointment(confirmationCode)) {
        is Try.Failure -> {
            val error = result.error
            log(error)

            // A 4xx response means the deeplink is not authorized for this user
            val isClientError = error is SquireException.HttpException && error.httpCode in 400 until 500
            // For example, a 404 gives DeeplinkAuthError and a 503 gives AppointmentLoadingFailed.
            when {
                isClientError ->
                    Msg.DeeplinkAuthError
                else ->
                    Msg.AppointmentLoadingFailed(error)
            }
        }
        is Try.Success -> {
            val booked = result.value as Appointment.Booked
            val actualCustomerId = deps.customerV3Repository.currentCustomer()?.id

            // A null current id skips this check. A non-null id that differs from the booking's
            // customer id is rejected, and so is any non-null id when the booking has no customer.
            if (actualCustomerId != null && actualCustomerId != booked.customer?.id) {
                return Msg.DeeplinkAuthError
            }

            // The code is taken from the loaded booking, no location id is passed, and cached data
            // is bypassed by forcing a refresh.
            loadReservation(
                deps,
                reservationId = booked.confirmationCode,
                locationId = null,
                forceRefresh = true
            )
        }
    }
}
