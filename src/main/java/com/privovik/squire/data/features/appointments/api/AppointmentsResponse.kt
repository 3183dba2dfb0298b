/*
 * Describes the home appointments payload: a state, a message, the profile completeness status,
 * and optional current, upcoming and past appointments. Non-null properties become required keys
 * for the Moshi adapter that @JsonClass requests.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.squire.data.features.appointments.HomeAppointmentsInfo
import com.privovik.squire.data.features.customers.api.CustomerResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentsResponse(
    @Json(name = "state") val state: HomeAppointmentsInfo.State,
    @Json(name = "message") val message: String,
    @Json(name = "profileState") val profileState: ProfileState,
    @Json(name = "appointment") val appointment: AppointmentResponse?,
    @Json(name = "upcomingAppointments") val upcomingAppointments: List<AppointmentResponse>?,
    @Json(name = "pastAppointments") val pastAppointments: List<AppointmentResponse>?,
) {

    /**
     * missingFields is non-null, so the key must be present, possibly as an empty list, while
     * customer may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class ProfileState(
        @Json(name = "code") val code: Code,
        @Json(name = "missingFields") val missingFields: List<MissingField>,
        @Json(name = "customer") val customer: CustomerResponse?
    ) {
        @JsonClass(generateAdapter = false)
        enum class Code {
            @Json(name = "complete")
            COMPLETE,

            @Json(name = "incomplete")
            INCOMPLETE,

            @Json(name = "insufficient")
            INSUFFICIENT
        }

        @JsonClass(generateAdapter = false)
        enum class MissingField {
            @Json(name = "email")
            EMAIL,

            @Json(name = "lastName")
            LAST_NAME,

            @Json(name = "phone")
            PHONE,
        }
    }
}
