/*
 * Describes the body sent to create an appointment, with wire names fixed by @Json. customerId and
 * customer, a new customer to create, are both nullable. Payment fields and flags fall back to
 * their defaults when the caller leaves them out.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.common.time.UtcDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several wire names differ from the property names: services is sent as appointment_service and
 * selectedTime as dateTime. sendNotifications defaults to true and the other Boolean flags to
 * false or null.
 */
@JsonClass(generateAdapter = true)
data class CreateAppointmentRequest(
    @Json(name = "customerId")
    val customerId: String?,
    @Json(name = "customer")
    val customer: CreateCustomerRequest?,
    @Json(name = "barberId")
    val barberId: String,
    @Json(name = "bookedWithAnyBarber")
    val bookedWithAnyBarber: Boolean = false,
    @Json(name = "appointment_service")
    val services: List<AppointmentServiceRequest>,
    @Json(name = "dateTime")
    val selectedTime: UtcDateTime,
    @Json(name = "tipAmount")
    val tipAmount: Int? = null,
    @Json(name = "paymentToken")
    val paymentToken: String? = null,
    @Json(name = "paymentCardId")
    val paymentCardId: String? = null,
    @Json(name = "isGooglePay")
    val isGooglePay: Boolean = false,
    @Json(name = "sendNotifications")
    val sendNotifications: Boolean = true,
    @Json(name = "promoCode")
    val promoCode: String? = null,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "bookNoPay")
    val bookNoPay: Boolean? = null,
    @Json(name = "isReservation")
    val isReservation: Boolean? = null
)
