/*
 * Builds a KYC wish for the authorization feature from a booked appointment and the home screen's
 * profile state. The reservation code and the required customer come from the appointment. The
 * status code and each missing field are converted one to one between the two ProfileState models,
 * and the state's own customer is converted only when present.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.HomeAppointmentsInfo
import com.privovik.squire.data.features.appointments.api.AppointmentsResponse
import com.privovik.squire.data.features.customers.api.toMigrationCustomer
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse.ProfileState
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Effects

/**
 * Translates a booked appointment's profile state into the authorization feature's own
 * ProfileState and requests the KYC step for that reservation. Throws if the appointment has no
 * customer.
 */
internal fun Effects.goToKyc(
    deps: Deps,
    appointment: Appointment.Booked,
    state: HomeAppointmentsInfo.ProfileState,
) {
    // The arguments are evaluated before accept runs, so a missing appointment customer throws
    // before any wish is sent.
    deps.authorizationFeature.accept(
        AuthorizationFeature.Wish.Kyc(
            reservationCode = appointment.confirmationCode,
            user = appointment.customer!!.toMigrationCustomer(),
            profileState = ProfileState(
                code = when (state.code) {
                    // This when has no else branch and is used as a value, so a new source enum
                    // constant stops compilation here until it is mapped.
                    AppointmentsResponse.ProfileState.Code.COMPLETE -> ProfileState.Code.COMPLETE
                    AppointmentsResponse.ProfileState.Code.INCOMPLETE -> ProfileState.Code.INCOMPLETE
                    AppointmentsResponse.ProfileState.Code.INSUFFICIENT -> ProfileState.Code.INSUFFICIENT
                },
                missingFields = state.missingFields.map {
                    // The mapping keeps the list's order and size, so an empty list stays empty.
                    when (it) {
                        AppointmentsResponse.ProfileState.MissingField.EMAIL -> ProfileState.MissingField.EMAIL
                        AppointmentsResponse.ProfileState.MissingField.LAST_NAME -> ProfileState.MissingField.LAST_NAME
                        AppointmentsResponse.ProfileState.MissingField.PHONE -> ProfileState.MissingField.PHONE
                    }
                },
                customer = state.customer?.toMigrationCustomer(),
            ),
        )
    )
}
